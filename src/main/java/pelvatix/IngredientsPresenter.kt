/*
 * Drives the ingredient picker screen. It loads allergens through a use case and keeps the full
 * list, the editable selected set and the ids selected at load time. Toggles update the set, the
 * row and the count. Submitting sends the set and those ids to the update use case. render
 * attaches a view and reuses known data or loads it. reset drops the view and cancels pending
 * work. The state survives through a Bundle, so render after restoreState skips a reload.
 */
package pelvatix

import android.os.Bundle
import analytics2.CompositeEventTracker
import analytics4.IngredientsPickerAddCustomClickEvent
import analytics4.IngredientsPickerIngredientClickEvent
import analytics4.IngredientsPickerSaveClickEvent
import app.ingredients.usecase.AddAndRemoveIngredientsUseCase
import app.ingredients.usecase.FilteredAllergensUseCase
import app.resources2.StringIds
import app.timestamp.PersistedTimestamp
import org.fenvanix.api.model.BaseIngredient
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy

class IngredientsPresenter @JvmOverloads constructor(
    private val fetchAllergensUseCase: FilteredAllergensUseCase,
    private val updateIngredientsUseCase: AddAndRemoveIngredientsUseCase,
    private val appTracker: CompositeEventTracker,
    private val lastUserPropertiesChangeTimestamp: PersistedTimestamp,
) : IngredientsPresenterView {
    /**
     * Set by render and cleared by reset. Every view call is a safe call, so work done with no
     * view attached has no visible effect.
     */
    private var view: IngredientsView? = null

    /**
     * Null until a load or restore; render uses it to choose between redisplaying and loading.
     */
    private var allIngredients: List<BaseIngredient>? = null
    /**
     * A HashSet, so membership in toggleIngredient goes by BaseIngredient's equals and hashCode.
     */
    private var selectedIngredients = HashSet<BaseIngredient>()
    /**
     * Ids selected when the data arrived. They are passed alongside the current selection on
     * submit.
     */
    private var savedIds: Set<Long>? = null

    private val disposables = CompositeDisposable()

    private fun loadAllergens() {
        view?.showLoading()

        // Kept in disposables so reset cancels a load still in flight.
        disposables.add(
            fetchAllergensUseCase.getFilteredAllergens()
                .subscribeBy(
                    { error: Throwable ->
                        view?.showException(error)
                    },
                    { selection: IngredientSelection ->
                        applySelection(selection)
                    }
                )
        )
    }

    private fun updateSelectedCount() {
        view?.updateSelectedCount(selectedIngredients.size)
    }

    private fun applySelection(selection: IngredientSelection) {
        allIngredients = selection.allIngredients
        // Copied into a new set, so later toggles do not touch the selection's list.
        selectedIngredients = selection.selectedIngredients.toHashSet()
        // Captured once here, so later toggles leave this baseline unchanged.
        savedIds = selection.selectedIngredientIds

        showIngredients(selection.allIngredients)
    }

    private fun showIngredients(ingredients: List<BaseIngredient>) {
        // With an empty list, only the empty state is shown; the count is not updated.
        if (!ingredients.isEmpty()) {
            updateSelectedCount()
            view?.let { view ->
                view.showIngredients(ingredients, selectedIngredients)
                view.showSelectedList()
                view.showContent()
            }
        } else {
            view?.showEmptyState()
        }
    }

    override fun submitSelection() {
        appTracker.track(IngredientsPickerSaveClickEvent())
        // requireNotNull throws IllegalArgumentException if submit runs before a load or restore
        // has set the saved ids.
        disposables.add(updateIngredientsUseCase.execute(selectedIngredients, requireNotNull(savedIds)).subscribeBy(
            { error: Throwable ->
                view?.showError(StringIds.ingredientsSaveError)
            },
            {
                lastUserPropertiesChangeTimestamp.saveCurrentTime()
                view?.let { view ->
                    view.hideLoading()
                    view.hideContent()
                }
            }
        ))
    }

    override fun onAddIngredientsClicked() {
        view?.let { view ->
            view.hideContent()
            view.showAddIngredientsFlow()
            appTracker.track(IngredientsPickerAddCustomClickEvent())
        }
    }

    override fun loadIngredients() {
        loadAllergens()
    }

    override fun toggleIngredient(ingredient: BaseIngredient) {
        appTracker.track(
            IngredientsPickerIngredientClickEvent(
                ingredientId = ingredient.id,
                ingredientName = ingredient.displayName,
            )
        )

        // Flips membership: a selected ingredient is removed, and any other is added.
        if (selectedIngredients.contains(ingredient)) {
            selectedIngredients.remove(ingredient)
        } else {
            selectedIngredients.add(ingredient)
        }

        view?.notifyIngredientToggled(ingredient)
        updateSelectedCount()
    }

    override fun restoreState(savedInstanceState: Bundle) {
        // Null if the key is absent, which leaves render to reload from the use case.
        allIngredients = savedInstanceState.getParcelableArrayList(KEY_SAVED_ALL_INGREDIENTS_LIST)
        // onSaveInstanceState always writes this list, so the requireNotNull holds for bundles it
        // produced.
        selectedIngredients = requireNotNull(
            savedInstanceState.getParcelableArrayList<BaseIngredient>(KEY_SAVED_SELECTED_INGREDIENTS_LIST)
        ).toHashSet()
        savedIds = savedInstanceState.getLongArray(KEY_SAVED_INGREDIENTS_IDS)?.toSet()
    }

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        // The full list and the ids are written only when present, while the selection is written
        // always.
        allIngredients?.let { allIngredients ->
            savedInstanceState.putParcelableArrayList(
                KEY_SAVED_ALL_INGREDIENTS_LIST,
                ArrayList(allIngredients)
            )
        }
        savedInstanceState.putParcelableArrayList(
            KEY_SAVED_SELECTED_INGREDIENTS_LIST,
            ArrayList(selectedIngredients)
        )
        savedIds?.let { savedIds ->
            savedInstanceState.putLongArray(KEY_SAVED_INGREDIENTS_IDS, savedIds.toLongArray())
        }
    }

    override fun render(view: IngredientsView) {
        this.view = view

        // Known data is shown again without a request; otherwise allergens are loaded.
        allIngredients?.let { ingredients ->
            showIngredients(ingredients)
        } ?: loadAllergens()
    }

    override fun reset() {
        view = null
        // clear disposes the current subscriptions but leaves the container usable for later
        // loads.
        disposables.clear()
    }

    companion object {
        private const val KEY_SAVED_ALL_INGREDIENTS_LIST = "ingredients_all"
        private const val KEY_SAVED_SELECTED_INGREDIENTS_LIST = "selected_ingredients"
        private const val KEY_SAVED_INGREDIENTS_IDS = "saved_selected_ingredients_ids"
    }
}
