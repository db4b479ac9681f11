/*
 * Skip tooltip state: shown with the step's skip label, or hidden.
 */
package org.fenvanix.screens.addproductphotos

sealed class TooltipState {
    data class Visible(val text: String) : TooltipState()
    object Hidden : TooltipState()
}
