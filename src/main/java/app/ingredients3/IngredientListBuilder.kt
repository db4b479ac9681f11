/*
 * Flattens a UserIngredientsGroups into one mixed list, positive section first and then negative,
 * where each non-empty section is a FooterPanelBinding header followed by its ingredients.
 */
package app.ingredients3

import androidx.annotation.StringRes
import app.ingredient.UserIngredient
import screens.product.adapter.FooterPanelBinding

/**
 * Builds a list of ingredients
 */
class IngredientListBuilder {

    /**
     * An empty collection adds nothing, not even its header, so an empty group leaves no section
     * title behind.
     */
    private fun addSection(list: ArrayList<Any>, collection: Collection<UserIngredient>, @StringRes sectionNameRes: Int) {
        if (collection.isNotEmpty()) {
            list.add(FooterPanelBinding(sectionNameRes))
            list.addAll(collection)
        }
    }

    fun buildList(
        ingredients: UserIngredientsGroups,
        @StringRes positiveSectionNameRes: Int,
        @StringRes negativeSectionNameRes: Int
    ): List<Any> {
        val list = ArrayList<Any>()
        addSection(list, ingredients.positiveIngredients, positiveSectionNameRes)
        addSection(list, ingredients.negativeIngredients, negativeSectionNameRes)
        return list
    }
}
