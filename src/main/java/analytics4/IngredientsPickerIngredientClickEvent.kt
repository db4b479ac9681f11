/*
 * Records an ingredient tap in the ingredients picker and sends two parameters: the ingredient id
 * converted to a string, and the ingredient name.
 */
package analytics4

import eventparams.EventParameter
import analytics3.ProductQuery

data class IngredientsPickerIngredientClickEvent(
	private val ingredientId: Long,
	private val ingredientName: String
) : ProductQuery {

	override val name = "ingredients_picker_ingredient_click"

	override val parameters = listOf(
		EventParameter("ingredient_id", ingredientId.toString()),
		EventParameter("ingredient_name", ingredientName)
	)
}
