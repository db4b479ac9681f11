/*
 * Operations the presenter calls on the ingredient list screen; showItems takes the mixed row list
 * that IngredientListAdapter renders by item class.
 */
package app.ingredientlist

import org.fenvanix.api.model.nutrition.NutrientValues

interface IngredientListView {

    fun showItems(items: List<Any>)

    fun showAddedProductBanner()

    fun showNutritionButton()

    fun openProductSearch(ean: String, isEanKnown: Boolean, requestCode: Int)

    fun showIngredientDetails(url: String?)

    fun showNutrients(nutrients: NutrientValues)

    fun hideProgress()
}
