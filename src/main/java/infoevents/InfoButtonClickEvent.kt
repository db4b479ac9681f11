/*
 * Analytics event main_screen_info_button_click; only its name is set, so parameters stay
 * ProductQuery's default.
 */
package infoevents

import analytics3.ProductQuery

class InfoButtonClickEvent : ProductQuery {
    override val name = "main_screen_info_button_click"
}
