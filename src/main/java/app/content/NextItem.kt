package app.content

/**
 * An item the reader may open next, such as a related nutrient.
 */
data class NextItem(val id: String, val name: String, val imageUrl: String)
