/*
 * Payload-free event posted to request the rate-us dialog.
 */
package app.main

object RateUsDialogEvent
