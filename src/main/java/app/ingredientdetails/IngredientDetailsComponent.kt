/*
 * Dependency graph for the ingredient details screen: setInitData gives the builder its
 * IngredientInitData before build(), and the component injects IngredientDetailsActivity.
 */
package app.ingredientdetails

import ingredient.IngredientInitData
import org.fenvanix.screens.ingredient.details.IngredientDetailsActivity

interface IngredientDetailsComponent {

    interface IngredientDetailsComponentBuilder {

        fun setInitData(ingredientInitData: IngredientInitData): IngredientDetailsComponentBuilder

        fun build(): IngredientDetailsComponent
    }

    fun inject(activity: IngredientDetailsActivity)
}
