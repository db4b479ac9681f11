package app.categories.ui

/**
 * Sent when a report flow started from the category list has ended with RESULT_OK.
 */
object ReportTypesRetryEvent
