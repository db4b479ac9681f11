/*
 * Marker object posted unconditionally at startup to signal review observers.
 */
package main

object ReviewEvent
