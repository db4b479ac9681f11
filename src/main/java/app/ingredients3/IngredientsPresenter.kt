/*
 * Drives the ingredients screen by loading ingredient groups through a use case, caching the last
 * result and telling an attached IngredientsView what to show. A view must be attached with render
 * before results can reach it; before that and after reset, every view call is skipped through
 * safe calls. Removal goes through a separate use case, and on success the cached groups are
 * edited in place instead of being reloaded. Every subscription is collected in one
 * CompositeDisposable that reset clears.
 */
package app.ingredients3

import analytics2.CompositeEventTracker
import app.ingredient.UserIngredient
import app.timestamp.PersistedTimestamp
import events.AddIngredientEvent
import events.IngredientInfoType
import events.IngredientRemovedEvent
import events.IngredientTappedEvent
import usecases.RemoveUserIngredientUseCase
import usecases.UserIngredientsUseCase
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy

class IngredientsPresenter(private val userIngredientsUseCase: UserIngredientsUseCase,
                           private val removeUserIngredientUseCase: RemoveUserIngredientUseCase,
                           private val appTracker: CompositeEventTracker,
                           private val lastUserPropertiesChangeTimestamp: PersistedTimestamp) : IngredientsPresenterContract {

    private var view: IngredientsView? = null
    /**
     * Cached groups from the latest successful load; null until then, and mutated in place when an
     * ingredient is removed.
     */
    private var ingredientGroups: UserIngredientsGroups? = null
    private val disposables = CompositeDisposable()

    private fun loadGroups() {
        view?.showLoading()
        // The first lambda handles the error and the second receives the loaded groups.
        disposables.add(
            userIngredientsUseCase.getIngredientGroups().subscribeBy(
                { view?.showError(it) },
                { applyGroups(it) }
            )
        )
    }

    private fun onIngredientRemoved(ingredient: UserIngredient) {
        // Edits the cached groups locally rather than reloading, then records the change time
        // before updating the view.
        removeFromGroups(ingredient)
        lastUserPropertiesChangeTimestamp.saveCurrentTime()
        view?.apply {
            showIngredientRemoved(ingredient)
            hideLoading()
        }
        showEmptyIfNeeded()
        appTracker.track(IngredientRemovedEvent())
    }

    private fun applyGroups(groups: UserIngredientsGroups) {
        ingredientGroups = groups
        view?.apply {
            if (groups.hasIngredients()) showIngredients(groups) else showEmptyState()
            showContent()
        }
    }

    private fun removeFromGroups(ingredient: UserIngredient) {
        ingredientGroups?.removeIngredient(ingredient)
    }

    private fun showEmptyIfNeeded() {
        // checkNotNull throws if no load has completed, so a removal must follow a successful
        // load.
        with(checkNotNull(ingredientGroups)) {
            if (!hasIngredients()) view?.showEmptyState()
        }
    }

    private fun trackEvent(type: IngredientInfoType) {
        appTracker.track(IngredientTappedEvent(type))
    }

    override fun onAddClicked() {
        view?.showAddIngredientScreen()
        appTracker.track(AddIngredientEvent())
    }

    override fun loadIngredients() {
        loadGroups()
    }

    override fun onIngredientClicked(ingredient: UserIngredient) {
        // A non-null remoteId routes to allergen info and a null one to the custom-ingredient
        // screen, and each path tracks its own info type.
        if (ingredient.remoteId != null) {
            view?.openAllergenInfo(ingredient)
            trackEvent(IngredientInfoType.ALLERGEN)
        } else {
            view?.openCustomIngredient(ingredient)
            trackEvent(IngredientInfoType.CUSTOM)
        }
    }

    override fun onResume() {
        loadGroups()
    }

    override fun onRemoveIngredient(ingredient: UserIngredient) {
        disposables.add(
            removeUserIngredientUseCase.remove(ingredient.id).subscribeBy(
                { view?.showRemoveError() },
                { onIngredientRemoved(ingredient) }
            )
        )
    }

    override fun render(view: IngredientsView) {
        this.view = view
    }

    override fun reset() {
        // Clearing instead of disposing keeps the CompositeDisposable usable, so the presenter can
        // be rendered and load again later.
        view = null
        disposables.clear()
    }
}
