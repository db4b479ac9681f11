/*
 * Marker object posted when user properties are reported as needing update.
 */
package main

object UserPropertiesEvent
