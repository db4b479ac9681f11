/*
 * Display and navigation operations the info presenter calls on its attached view.
 */
package app.nutrition

import app.content.ContentItem

interface InfoView {
    fun showLoadingState()
    fun setTitle2(title: String)
    fun showParts(parts: List<ContentItem>)
    fun showError(throwable: Throwable)
    fun close()
    fun openNutrient(nutrientId: String)
    fun openSource(url: String)
}
