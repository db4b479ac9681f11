/*
 * Shows the details of one ingredient and lets the user remove a selected one. `start` packs the
 * ids into intent extras. `onCreate` reads them back, builds the injection component from them and
 * hands this activity to the presenter. From then on the presenter drives the screen through the
 * view callbacks: loading, details, error with retry, not found, selected info and removal. The
 * presenter is reset when the activity is destroyed.
 */
package org.fenvanix.screens.ingredient.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import org.fenvanix.R
import gdpr.consent.GdprFlowActivity
import app.databinding.MainScreenBinding
import app.extensions.getApplicationComponent
import app.extensions.getLongExtraOrNull
import app.extensions.makeGone
import app.extensions.makeVisible
import app.extensions.showToast
import ingredient.IngredientDetailsPresenter
import ingredient.IngredientDetailsScreen
import ingredient.IngredientDetailsView
import ingredient.IngredientInitData
import app.ingredients.detailsLabelRes
import javax.inject.Inject
import org.fenvanix.api.model.IngredientDetails

class IngredientDetailsActivity: GdprFlowActivity(), IngredientDetailsView {

    companion object {

        /**
         * The ingredient id is always written, but the user ingredient id extra is written only
         * when it is non-null.
         */
        fun start(context: Context, ingredientId: Long, userIngredientDbId: Long?) {

            val intent = Intent(context, IngredientDetailsActivity::class.java).apply {

                putExtra("extra_ingredient_id", ingredientId)

                if (userIngredientDbId != null)
                    putExtra("extra_user_ingredient_db_id", userIngredientDbId)
            }

            context.startActivity(intent)
        }
    }


    private lateinit var screen: IngredientDetailsScreen
    private lateinit var binding: MainScreenBinding

    @Inject
    lateinit var presenter: IngredientDetailsPresenter


    //extras
    private val ingredientId: Long
        get() {

            // The -1 default makes a missing extra throw. Because this getter re-reads the intent
            // on every access, `showNotFound` repeats the same check.
            val id = intent.getLongExtra("extra_ingredient_id", -1L)

            if (id == -1L)
                throw IllegalArgumentException("ingredient id is not set")

            return id
        }

    private val userIngredientDbId: Long?
        get() = intent.getLongExtraOrNull("extra_user_ingredient_db_id")



    /**
     * `presenter` is lateinit, so any presenter call made before this injection throws
     * `UninitializedPropertyAccessException`.
     */
    private fun injectDependencies(ingredientId: Long, userIngredientDbId: Long?) {

        getApplicationComponent().ingredientDetailsBuilder()
            .setInitData(IngredientInitData(ingredientId, userIngredientDbId))
            .build()
            .inject(this)
    }



    private fun bindSymbol(details: IngredientDetails) {

        val detailBinding = binding.filterPanel

        // Only type 1 puts the name in the title. Every other type hides both the caption and the
        // title.
        if(details.type == 1){

            detailBinding.title.text = details.name

        }else{

            detailBinding.caption.makeGone()
            detailBinding.title.makeGone()
        }
    }



    //region presenter
    override fun showRemoveError() {
        showToast(R.string.ingredientRemoveError)
    }

    /**
     * The panel is filled first, then `bindSymbol` may hide parts of it, and only then is the
     * container shown.
     */
    override fun showDetails(ingredientDetails: IngredientDetails) {

        with(binding.filterPanel) {

            subtitle.text = ingredientDetails.description
            label.text = ingredientDetails.influence
            value.text = ingredientDetails.displayName
            icon.setImageResource(ingredientDetails.detailsLabelRes())
        }

        bindSymbol(ingredientDetails)
        screen.showDetailsContainer()
    }

    override fun showSelectedInfo() {

        // The delete button and the selected info stay hidden unless the presenter calls this.
        screen.deleteButton.makeVisible()
        screen.selectedInfoText.makeVisible()

        screen.deleteButton.setOnClickListener {
            // The presenter answers with either `onIngredientRemoved`, which finishes the
            // activity, or `showRemoveError`.
            presenter.removeIngredient()
        }
    }

    override fun showLoading() {
        screen.showProgress()
    }

    override fun showError(throwable: Throwable) {

        screen.showErrorView()

        with(screen.errorView) {
            showThrowable(throwable)
            // Retry calls `loadDetails` again, which can lead back to the loading, details or
            // error callbacks.
            setOnRetryClickedListener { presenter.loadDetails() }
        }
    }

    override fun onIngredientRemoved() {
        finish()
    }

    override fun showNotFound() {
        // The text is formatted with the ingredient id from the intent, for example "42" for id
        // 42.
        screen.notExistsText.text =
            getString(R.string.ingredientNotFound, ingredientId.toString())

        screen.showNotExists()
    }
    //endregion



    //region lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = MainScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        screen = IngredientDetailsScreen(binding)

        // Injection must follow the binding setup and come before `restoreState` and `render`, so
        // the presenter exists and already holds any saved state when it first draws.
        injectDependencies(ingredientId, userIngredientDbId)

        if (savedInstanceState != null)
            presenter.restoreState(savedInstanceState)

        presenter.render(this)


        binding.toolbar.setOnBackClickListener {
            onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.reset()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        super.onOptionsItemSelected(item)

        // The home item closes the screen through the same path as a removal. Any item returns
        // true, so every selection is reported as handled.
        if (item.itemId == android.R.id.home) {
            onIngredientRemoved()
        }
        return true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        presenter.onSaveInstanceState(outState)
    }
    //endregion

}
