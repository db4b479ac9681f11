package app.bridge

/** CloseAllDynamicContentAndroid's callback: the page closes the whole stack of pages. */
fun interface DynamicContentListener {
    fun onCloseAllDynamicContents()
}
