/*
 * Analytics event user_ingredient_remove; only its name is set, so parameters stay ProductQuery's
 * default.
 */
package events

import analytics3.ProductQuery

class IngredientRemovedEvent : ProductQuery {
    override val name = "user_ingredient_remove"
}
