/*
 * Marker object posted unconditionally at startup to signal search observers.
 */
package main

object SearchEvent
