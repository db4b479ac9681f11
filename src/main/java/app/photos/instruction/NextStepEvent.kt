/*
 * Payload-free singleton signalling that the user chose to continue to the next step.
 */
package app.photos.instruction

object NextStepEvent
