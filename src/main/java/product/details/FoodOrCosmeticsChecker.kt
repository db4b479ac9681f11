/*
 * Tells whether a category code equals the food or the cosmetics code.
 */
package product.details

import category.ProductCategory

class FoodOrCosmeticsChecker {

    fun isFoodOrCosmetics(code: Int): Boolean = code == ProductCategory.FOOD.code || code == ProductCategory.COSMETICS.code
}
