package webview

/**
 * The screen WebViewPresenter drives (the invalid product code screen). It has nothing to load
 * again, so the presenter's reload leaves it, back to where the code came from.
 */
interface WebViewView : ProductDetailsState {
    fun close()

    override fun reload() = close()
}

interface ProductDetailsState {
    fun reload()
}
