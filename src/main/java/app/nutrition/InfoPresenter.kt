/*
 * Screen actions an info view forwards, on top of StatefulScreenView's lifecycle for InfoView.
 */
package app.nutrition

import ui.StatefulScreenView

interface InfoPresenter : StatefulScreenView<InfoView> {
    fun onSourceClicked(sourceUrl: String)
    fun onCloseClicked()
    fun onNutrientClicked(nutrientId: String)
    fun refresh()
}
