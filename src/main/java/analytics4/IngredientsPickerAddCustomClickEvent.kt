/*
 * Event for the ingredients picker's add-custom click, defining just a fixed event name.
 */
package analytics4

import analytics3.ProductQuery

class IngredientsPickerAddCustomClickEvent : ProductQuery {
    override val name = "ingredients_picker_add_custom_click"
}
