/*
 * Holds the add-or-edit ingredient form state and drives an attached IngredientEditView from it.
 * The host calls restoreState when recreating, then render to attach the view, and render seeds
 * the fields once from the edited ingredient. Input handlers update the name, keywords and
 * influence and ask the view to refresh. Save validates all three fields and saves through a use
 * case, remove calls the removal use case, and both stamp the persisted timestamp and close the
 * view on success; reset detaches the view and cancels pending work.
 */
package ingredientedit

import analytics2.AnalyticsEvent
import analytics2.CompositeEventTracker
import android.os.Bundle
import app.ingredient.domain.ObserveIngredientUseCase
import app.extensions.isNullOrBlank
import app.ingredient.UserIngredient
import events.AddIngredientEvent
import events.EditIngredientEvent
import events.IngredientRemovedEvent
import usecases.RemoveUserIngredientUseCase
import app.resources2.DrawableIds
import app.resources2.StringIds
import app.timestamp.PersistedTimestamp
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy

class IngredientEditPresenterImpl
constructor(private val initData: IngredientEditInitData, private val saveUserIngredientUseCase: ObserveIngredientUseCase, private val removeUserIngredientUseCase: RemoveUserIngredientUseCase, private val appTracker: CompositeEventTracker, private val lastUserPropertiesChangeTimestamp: PersistedTimestamp) : IngredientEditPresenter {

    // Edit mode is fixed at construction by whether an ingredient was passed in, and it picks the
    // title, the analytics event and whether fields are seeded.
    private val editMode: Boolean = initData.ingredient != null
    private val disposables: CompositeDisposable = CompositeDisposable()

    private var view: IngredientEditView? = null
    // Set to false by restoreState or the first render so attach does not overwrite user input with the
    // edited ingredient's values.
    private var firstLoad: Boolean = true
    private var name: String = ""
    private var ingredients: String = ""
    // Null means the user has not chosen yes or no yet, which save rejects.
    private var influence: Boolean? = null

    private val titleRes: Int
        get() = if (editMode) StringIds.editIngredientTitle else StringIds.addIngredientTitle

    override fun restoreState(savedInstanceState: Bundle) {
        firstLoad = false
        name = savedInstanceState.getString(KEY_NAME) ?: ""
        ingredients = savedInstanceState.getString(KEY_INGREDIENTS) ?: ""
        // The key is written only when a choice was made, so its absence keeps influence null
        // instead of defaulting to false.
        if (savedInstanceState.containsKey(KEY_INFLUENCE)) {
            influence = savedInstanceState.getBoolean(KEY_INFLUENCE, false)
        }
    }

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        savedInstanceState.putString(KEY_NAME, name)
        savedInstanceState.putString(KEY_INGREDIENTS, ingredients)
        // Bundle stores a primitive boolean, so an unset choice is represented by leaving the key
        // out.
        if (influence != null) {
            savedInstanceState.putBoolean(KEY_INFLUENCE, influence!!)
        }
    }

    override fun onInfluenceNo() {
        influence = false
        view?.refreshInfluenceState()
    }

    override fun onSaveClicked() {
        val view = view ?: return
        val nameErrors = name.isNullOrBlank()
        val ingredientsErrors = ingredients.isNullOrBlank()
        val influenceEror = influence == null
        // All three checks run before returning, so every missing field shows its error at once;
        // for example, a blank name with no influence flags both.
        if (influenceEror) {
            view.showInfluenceError()
        }
        if (nameErrors) {
            view.showNameError()
        }
        if (ingredientsErrors) {
            view.showIngredientsError()
        }
        if (nameErrors || ingredientsErrors || influenceEror) {
            return
        }
        appTracker.track(createAnalyticsEvent())
        // The id falls back to 0 when adding, and influence is non-null here because validation
        // would otherwise have returned.
        val ingredient = UserIngredient(
            id = initData.ingredient?.ingredientId ?: 0L,
            name = name,
            positive = requireNotNull(influence),
            keywords = ingredients
        )
        saveIngredient(ingredient)
    }

    // Only swaps the influence icon; the stored influence is changed by onInfluenceYes and
    // onInfluenceNo.
    override fun onInfluenceToggled(positive: Boolean) {
        view?.apply {
            when {
                positive -> setInfluenceOption(DrawableIds.influencePositive)
                else -> setInfluenceOption(DrawableIds.influenceNegative)
            }
        }
    }

    private fun createAnalyticsEvent(): AnalyticsEvent {
        return if (editMode) EditIngredientEvent() else AddIngredientEvent()
    }

    override fun onInfluenceYes() {
        influence = true
        view?.refreshInfluenceState()
    }

    override fun onNameChanged(ingredientName: String) {
        name = ingredientName
        view?.refreshNameState()
    }

    // The subscription is kept in disposables so that reset cancels it and no callback reaches a
    // detached view.
    private fun saveIngredient(ingredient: UserIngredient) {
        disposables.add(saveUserIngredientUseCase.observeIngredient(ingredient).subscribeBy(
                { this.reportSaveError() }) { this.finishSuccessfully() })
    }

    override fun onIngredientsChanged(keywords: String) {
        ingredients = keywords
        view?.refreshIngredients()
    }

    private fun reportSaveError() {
        view?.showSaveError()
    }

    private fun finishSuccessfully() {
        // Records the change time before closing, for both save and remove.
        lastUserPropertiesChangeTimestamp.saveCurrentTime()
        view?.close()
    }

    override fun onRemoveClicked() {
        appTracker.track(IngredientRemovedEvent())
        // checkNotNull throws in add mode, so removal works only when editing an existing
        // ingredient; the event is tracked before the outcome is known.
        disposables.add(removeUserIngredientUseCase.remove(checkNotNull(initData.ingredient).ingredientId).subscribeBy(
                { this.view?.showRemoveError() }) { this.finishSuccessfully() })
    }

    override fun reset() {
        view = null
        // clear disposes in-flight save or remove work but leaves the container usable for the
        // next render.
        disposables.clear()
    }

    // loadInitialData runs before pushStateToView, so a fresh edit screen shows the ingredient's
    // values rather than empty fields.
    override fun render(view: IngredientEditView) {
        this.view = view
        loadInitialData()
        view.setTitleRes(titleRes)
        if (editMode) {
            view.showEditTitle()
        } else {
            view.showAddTitle()
        }
        pushStateToView()
    }

    private fun loadInitialData() {
        val ingredientToEdit = initData.ingredient
        if (ingredientToEdit != null && firstLoad) {
            name = ingredientToEdit.name
            ingredients = ingredientToEdit.keywords
            influence = ingredientToEdit.positive
        }
        firstLoad = false
    }

    private fun pushStateToView() {
        if (view == null) {
            return
        }
        view!!.setNameText(name)
        view!!.setIngredientsText(ingredients)
        if (influence != null) {
            if (influence!!) {
                view!!.showInfluenceYes()
            } else {
                view!!.showInfluenceNo()
            }
        }
    }

    companion object {
        private const val KEY_NAME = "name"
        private const val KEY_INGREDIENTS = "ingredients"
        private const val KEY_INFLUENCE = "influence"
    }
}
