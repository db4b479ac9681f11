/*
 * Keeps the most recently rendered view until reset clears it.
 */
package webview

class WebViewPresenterImpl : WebViewPresenter {
    private var view: ProductDetailsState? = null
    override fun reload() {
        // Does nothing when no view is held.
        view?.reload()
    }

    override fun render(view: ProductDetailsState) {
        this.view = view
    }

    override fun reset() {
        view = null
    }
}
