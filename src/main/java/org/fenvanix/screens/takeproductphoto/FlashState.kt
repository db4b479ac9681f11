/*
 * Whether the flash toggle is shown and, when shown, whether it is lit.
 */
package org.fenvanix.screens.takeproductphoto

sealed class FlashState {

    object Hidden : FlashState()

    data class Visible(val turnedOn: Boolean) : FlashState()
}
