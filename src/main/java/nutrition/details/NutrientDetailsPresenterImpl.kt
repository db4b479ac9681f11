/*
 * Drives the nutrient details screen from fixed init data: render stores the view, converts the
 * nutrients into detail items and shows them with the per-100 unit as title and the preset
 * expanded nutrient. The opened event is tracked only on the first render of a fresh instance,
 * because restoreState marks it as already seen. Clicks go to the stored view, which reset clears.
 */
package nutrition.details

import analytics2.CompositeEventTracker
import analytics2.events.NutrientClickEvent
import analytics2.events.NutrientDetailsOpenedEvent
import android.os.Bundle
import raldedex.RaldeDexInitData

class NutrientDetailsPresenterImpl(
    private val initData: RaldeDexInitData,
    private val nutrientsToNutrientDetailsSectionsConverter: NutrientDetailsSectionsConverter,
    private val appTracker: CompositeEventTracker
) : NutrientDetailsPresenter {

    private var view: NutrientDetailsScreen? = null
    private var firstAttach = true

    override fun onBackClick() {
        view?.close()
    }

    override fun onNutrientClick(nutrientId: String) {
        appTracker.track(NutrientClickEvent())
        // Does nothing when no view is attached, that is before render or after reset.
        view?.showFenleFen(nutrientId)
    }

    override fun restoreState(savedInstanceState: Bundle) {
        firstAttach = false
    }

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
    }

    override fun render(view: NutrientDetailsScreen) {
        this.view = view
        if (firstAttach) {
            appTracker.track(NutrientDetailsOpenedEvent())
            firstAttach = false
        }
        view.showDetails(
            title = initData.nutrientValues.per100Unit,
            details = nutrientsToNutrientDetailsSectionsConverter.convert(initData.nutrientValues.nutrients),
            expandedNutrientId = initData.expandedNutrientId
        )
    }

    override fun reset() {
        view = null
    }
}
