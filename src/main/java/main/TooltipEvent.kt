/*
 * Marker object set synchronously when the user dismisses the tooltip.
 */
package main

object TooltipEvent
