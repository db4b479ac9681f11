package main

/**
 * A deep link for the main screen to open.
 */
data class NavigationEvent(val deeplink: String)
