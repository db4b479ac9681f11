/*
 * Describes a presenter for product details views that can also be asked to reload.
 */
package webview

import ui.ScreenView

interface WebViewPresenter : ScreenView<ProductDetailsState> {
    fun reload()
}
