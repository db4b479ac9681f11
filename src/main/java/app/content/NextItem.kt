package app.content

/**
 * A tile of ContentItem.NextItems, leading on to a related item by its id.
 */
data class NextItem(val id: String, val name: String, val imageUrl: String)
