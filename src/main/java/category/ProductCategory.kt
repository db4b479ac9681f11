/*
 * Lists product categories, each with a fixed integer code.
 */
package category

enum class ProductCategory(val code: Int) {
    OTHER(0),
    FOOD(1),
    MEDICAL(2),
    COSMETICS(3);

    companion object

}
