/*
 * Analytics event for the show-nutrients tap, carrying the product's EAN and name through the
 * EanAndNameProductQuery contract.
 */
package app.ingredientlist

import analytics3.EanAndNameProductQuery

internal data class CompositionShowNutrientsClickEvent(
    override val ean: String,
    override val productName: String
) : EanAndNameProductQuery {

    override val name = "composition_show_nutrients_click"

    companion object
}
