/*
 * Payload-free event posted to npsShown when a ProductAdded type arrives.
 */
package app.main

object NpsShownEvent
