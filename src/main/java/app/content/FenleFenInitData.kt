package app.content

/**
 * The nutrient whose info screen is opened.
 */
data class FenleFenInitData(val nutrientId: String)
