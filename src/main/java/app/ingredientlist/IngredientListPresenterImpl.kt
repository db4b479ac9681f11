/*
 * Drives the ingredient list screen from fixed init data. render stores the view, pushes the built
 * rows and shows the nutrition button only when nutrient values exist. Taps send analytics events
 * and call back into the view through the nullable reference, so after reset they reach no view.
 * The single CompositeDisposable holds the detail-fetch subscriptions, and reset clears it.
 */
package app.ingredientlist

import io.reactivex.disposables.CompositeDisposable
import analytics2.CompositeEventTracker
import ingredient.FetchIngredientDetails
import io.reactivex.rxkotlin.subscribeBy
import org.fenvanix.screens.ingredient.list.IngredientListInitData
import org.fenvanix.screens.product.data.Ingredient
import product.event.ProductReportAbuseClickEvent
import product.event.ReportSource
import product.related.PendingEan

internal class IngredientListPresenterImpl(
    private val initData: IngredientListInitData,
    private val appTracker: CompositeEventTracker,
    private val ingredientListAdapterListCreator: IngredientListItemsBuilder,
    private val fetchIngredientDetailsUseCase: FetchIngredientDetails,
    private val addedProductEanCache: PendingEan
) : IngredientListPresenter {

    private val disposables = CompositeDisposable()
    private var view: IngredientListView? = null

    override fun render(view: IngredientListView) {
        this.view = view

        val items = ingredientListAdapterListCreator.buildItems(
            initData.description,
            initData.lastVerificationDate,
            initData.apiIngredients,
            initData.customIngredients,
            initData.ingredientPhrases
        )
        view.showItems(items)

        if (initData.nutrientValues != null) {
            view.showNutritionButton()
        }
    }

    override fun onIngredientClick(ingredient: Ingredient.IngredientWithUserFlag) {
        // The click event is tracked only after the details load; the empty onError means a failed
        // fetch shows nothing and records no event.
        disposables.add(fetchIngredientDetailsUseCase.fetchIngredientDetails(ingredient.id)
            .subscribeBy(onError = {}) { ingredientDetails ->
                view?.showIngredientDetails(ingredientDetails.url)
                appTracker.track(CompositionIngredientClickEvent(ingredient.id, ingredient.name))
            })
    }

    override fun onShowNutrientsClick() {
        appTracker.track(CompositionShowNutrientsClickEvent(initData.code, initData.name))
        view?.apply {
            // requireNotNull throws IllegalArgumentException when the nutrient values are null;
            // render shows the button only in the non-null case.
            showNutrients(requireNotNull(initData.nutrientValues))
        }
    }

    override fun onSearchClick() {
        with(initData) {
            appTracker.track(
                ProductReportAbuseClickEvent(code, name, ReportSource.IngredientsSource)
            )
            view?.openProductSearch(code, categoryConfirmed, reportCategoryTypeId)
        }
    }

    override fun onResume() {
        checkAddedProductEan()
    }

    private fun checkAddedProductEan() {
        // The banner shows only when consume returns a non-null value, and running this from
        // onResume repeats the check each time the screen resumes.
        addedProductEanCache.consume()?.also { view?.showAddedProductBanner() }
    }

    override fun onBackPressed() {
        view?.hideProgress()
    }

    override fun reset() {
        view = null
        // clear disposes the current subscriptions but leaves the container usable, so a later
        // render and tap can add new ones.
        disposables.clear()
    }
}
