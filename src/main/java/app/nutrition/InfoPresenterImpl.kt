/*
 * Presents one nutrient's info: render attaches the view, may track a shown event and starts a
 * load whose result reaches the view as title plus parts or as an error, and reset detaches it.
 * Click handlers only forward to the attached view.
 */
package app.nutrition

import android.os.Bundle
import analytics2.CompositeEventTracker
import app.content.FenleFenInitData
import trackingevents.NutrientInfoShownEvent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy

class InfoPresenterImpl(private val initData: FenleFenInitData,
                        private val getFenleFenViewDataUseCase: GetFenleFenUseCase,
                        private val appTracker: CompositeEventTracker) : InfoPresenter {

    private var view: InfoView? = null
    private val disposables = CompositeDisposable()
    /**
     * Cleared only by restoreState, so the shown event is tracked on render only when no state was
     * restored.
     */
    private var firstLaunch = true

    private fun loadInfo() {
        view?.showLoadingState()
        disposables.add(
                getFenleFenViewDataUseCase.loadFenleFen(initData.nutrientId).subscribeBy(
                        { view?.showError(it) },
                        {
                            // The safe call makes these callbacks no-ops while no view is
                            // attached.
                            view?.run {
                                setTitle2(it.title)
                                showParts(it.parts)
                            }
                        }
                ))
    }

    override fun onSourceClicked(sourceUrl: String) {
        view?.openSource(sourceUrl)
    }

    override fun onCloseClicked() {
        view?.close()
    }

    override fun onNutrientClicked(nutrientId: String) {
        view?.openNutrient(nutrientId)
    }

    override fun restoreState(savedInstanceState: Bundle) {
        firstLaunch = false
    }

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
    }

    override fun render(view: InfoView) {
        this.view = view
        if (firstLaunch) {
            appTracker.track(NutrientInfoShownEvent())
        }
        loadInfo()
    }

    override fun reset() {
        // clear disposes pending loads but keeps the container usable for the next render.
        disposables.clear()
        view = null
    }

    override fun refresh() {
        loadInfo()
    }
}
