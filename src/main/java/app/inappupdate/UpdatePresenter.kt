/*
 * Presenter contract that adds update-result, restart and pause/resume callbacks to the stateful
 * screen contract.
 */
package app.inappupdate

import ui.StatefulScreenView

interface UpdatePresenter : StatefulScreenView<UpdateView> {
    fun onRestartClicked()

    fun onUpdateAccepted()

    fun onUpdateCancelled()

    fun onPause()

    fun onResume()
}
