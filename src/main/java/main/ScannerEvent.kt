/*
 * Marker object posted when the navigation timestamp warning should show.
 */
package main

object ScannerEvent
