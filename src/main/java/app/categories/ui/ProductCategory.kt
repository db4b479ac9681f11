/*
 * Immutable category record holding image URL, name, track and uuid strings.
 */
package app.categories.ui

data class ProductCategory(
    val imageUrl: String,
    val name: String,
    val track: String,
    val uuid: String
)
