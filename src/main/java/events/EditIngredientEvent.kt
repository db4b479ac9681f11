/*
 * Analytics event user_ingredient_edit; only its name is set, so parameters stay ProductQuery's
 * default.
 */
package events

import analytics3.ProductQuery

class EditIngredientEvent : ProductQuery {
    override val name = "user_ingredient_edit"
}
