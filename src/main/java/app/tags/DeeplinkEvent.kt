package app.tags

/**
 * A tag's info link that the sheet opens.
 */
data class DeeplinkEvent(val link: String)
