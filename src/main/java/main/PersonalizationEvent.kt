/*
 * Marker object posted unconditionally at startup to trigger personalization observers.
 */
package main

object PersonalizationEvent
