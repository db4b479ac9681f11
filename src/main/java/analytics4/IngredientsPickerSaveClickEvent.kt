/*
 * Event for the ingredients picker's save click, defining just a fixed event name.
 */
package analytics4

import analytics3.ProductQuery

class IngredientsPickerSaveClickEvent : ProductQuery {
    override val name = "ingredients_picker_save_click"
}
