/*
 * Payload-free event posted to request the rate-product dialog.
 */
package app.main

object RateProductDialogEvent
