/*
 * Payload-free event posted to request the NPS dialog.
 */
package app.main

object NpsDialogEvent
