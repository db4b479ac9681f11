/*
 * Analytics event for a profile button click; it declares only a name here.
 */
package app.profile

import analytics3.ProductQuery

class MyProfileButtonClickEvent : ProductQuery {
    override val name: String = NAME

    companion object {
        private const val NAME = "my_profile_button_click"
    }
}
