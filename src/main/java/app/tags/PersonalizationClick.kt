package app.tags

/**
 * The personalization page that the sheet's button opens.
 */
data class PersonalizationClick(val link: String)
