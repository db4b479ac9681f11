/*
 * Loaded result for the info screen: title and ordered content parts.
 */
package app.nutrition

import app.content.ContentItem

data class InfoViewData(
        val title: String,
        val parts: List<ContentItem>
)
