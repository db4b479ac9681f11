/*
 * Lets the user select ingredients from a list and save the selection, with an injected presenter
 * owning the selection and deciding what the view shows. onCreate builds the binding, view
 * wrapper, injected fields and toolbar, restores presenter state from a saved bundle if there is
 * one, and then attaches the presenter; onSaveInstanceState hands the outgoing bundle to the
 * presenter. Each showIngredients or showEmptyState call installs a new layout manager and a
 * FooterAdapter with an inflated header holding an add-ingredient button. Row taps go to
 * presenter.toggleIngredient and are redrawn through notifyIngredientToggled, and hideContent
 * finishes the activity.
 */
package org.fenvanix.screens.user.ingredients.picker

import adapters.FooterAdapter
import androidx.work.WorkManager
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListScreenBinding
import app.extensions.applicationComponent
import app.extensions.inflate
import app.extensions.makeVisible
import app.extensions.navigateBack
import app.extensions.showToast
import app.extensions.startActivity
import app.resources2.DimenIds
import app.resources.LayoutIds
import app.resources2.PluralIds
import app.resources2.StringIds
import app.resources.ViewIds
import delegates.DelegatingAdapter
import divider.TypedDividerFactory
import gdpr.consent.GdprFlowActivity
import pelvatix.IngredientsAdapter
import pelvatix.IngredientsPresenterView
import pelvatix.IngredientsScreenViews
import pelvatix.IngredientsView
import javax.inject.Inject
import org.fenvanix.api.model.BaseIngredient
import org.fenvanix.screens.user.ingredients.add.AddUserIngredientActivity
import org.fenvanix.user.profile.update.UpdateUserPropertiesWorker

class UserIngredientsPickActivity :
    GdprFlowActivity(),
    IngredientsView {

    companion object Starter {
        fun start(context: Context) {
            context.startActivity(UserIngredientsPickActivity::class)
        }
    }

    @Inject
    lateinit var presenter: IngredientsPresenterView

    @Inject
    lateinit var workManager: WorkManager

    private lateinit var viewHolder: IngredientsScreenViews

    private lateinit var internalAdapterPick: IngredientsAdapter

    /**
     * Assigned only in createAdapter, so showSelectedList needs a prior showIngredients;
     * showEmptyState installs its own adapter without setting this field.
     */
    private lateinit var adapterPick: FooterAdapter<Any, IngredientsAdapter>

    /**
     * Built once in setupViewHolder and appended as a footer by showSelectedList.
     */
    private lateinit var emptySpaceFooter: View

    private lateinit var binding: ListScreenBinding

    /**
     * selectedIngredients::contains is a bound reference, so the adapter queries the same set
     * instance each time it checks whether a row is selected.
     */
    private fun createAdapter(
        ingredients: List<BaseIngredient>,
        selectedIngredients: Set<BaseIngredient>,
        manager: LinearLayoutManager
    ): RecyclerView.Adapter<*> {
        IngredientsAdapter(
            ingredients,
            presenter::toggleIngredient,
            selectedIngredients::contains
        ).also {
            internalAdapterPick = it
            adapterPick = FooterAdapter(manager, it)
            adapterPick.addHeader(createHeaderView())
        }
        return adapterPick
    }

    /**
     * A blank view whose height comes from a dimension resource, adding fixed space below the last
     * row.
     */
    private fun createEmptySpaceFooter(): View {
        return View(this).apply {
            minimumHeight = resources.getDimensionPixelSize(DimenIds.emptySpaceFooterHeight)
        }
    }

    /**
     * showExtra is true only from showEmptyState, where the header also reveals its extra text
     * view.
     */
    private fun createHeaderView(showExtra: Boolean = false): View {
        return viewHolder.recyclerView.inflate(LayoutIds.ingredientsPickHeader)
            .also {
                val addButton: View = it.findViewById(ViewIds.addIngredientButton)
                addButton.setOnClickListener { presenter.onAddIngredientsClicked() }
                if (showExtra) {
                    val extraText: View = it.findViewById(ViewIds.headerExtraText)
                    extraText.makeVisible()
                }
            }
    }

    private fun setupToolbar() {
        with(binding.toolbar) {
            setOnBackClickListener { navigateBack() }
            // The Save action and the add button (setupViewHolder) both call submitSelection.
            setActionButton(StringIds.save, presenter::submitSelection)
        }
    }

    private fun injectDependencies() {
        applicationComponent.userIngredientsPickComponent().inject(this)
    }

    private fun setupViewHolder() {
        viewHolder = IngredientsScreenViews(binding)
        viewHolder.addButton.setOnClickListener { presenter.submitSelection() }
        emptySpaceFooter = createEmptySpaceFooter()
    }

    override fun showError(messageRes: Int) {
        showToast(messageRes)
    }

    override fun showIngredients(
        ingredients: List<BaseIngredient>,
        selectedIngredients: Set<BaseIngredient>
    ) {
        // A new layout manager, adapter and divider are installed on every call, not just the
        // first.
        with(viewHolder.recyclerView) {
            val lm = LinearLayoutManager(this@UserIngredientsPickActivity)
            layoutManager = lm
            adapter = createAdapter(ingredients, selectedIngredients, lm)
            TypedDividerFactory()
                .createTypedDivider(
                    this@UserIngredientsPickActivity,
                    lm,
                    internalAdapterPick.delegatesManager,
                    BaseIngredient::class.java
                ).also { addItemDecoration(it) }
        }
        viewHolder.showRecyclerView()
    }

    override fun showEmptyState() {
        with(viewHolder.recyclerView) {
            val lm = LinearLayoutManager(this@UserIngredientsPickActivity)
            layoutManager = lm
            // An empty DelegatingAdapter leaves the header as the only row, so the add-ingredient
            // button stays reachable when there is nothing to pick.
            adapter = FooterAdapter(
                layoutManager,
                DelegatingAdapter(ArrayList<BaseIngredient>())
            ).apply {
                addHeader(createHeaderView(true))
            }
        }
        viewHolder.showRecyclerView()
    }

    /**
     * The count picks the plural form and is also the format argument, so 1 yields the singular
     * text with 1 and 5 the plural text with 5.
     */
    override fun updateSelectedCount(ingredientsCount: Int) {
        viewHolder.selectedCountText.text = resources.getQuantityString(
            PluralIds.selectedIngredientsCount,
            ingredientsCount,
            ingredientsCount
        )
    }

    override fun showContent() {
        binding.toolbar.showActionButton()
    }

    override fun showLoading() {
        viewHolder.showProgress()
    }

    override fun showException(throwable: Throwable) {
        viewHolder.showErrorView()
        with(viewHolder.errorView) {
            showThrowable(throwable)
            setOnRetryClickedListener { presenter.loadIngredients() }
        }
    }

    /**
     * Enqueues the profile update worker on every call; the progress view is not hidden here.
     */
    override fun hideLoading() {
        UpdateUserPropertiesWorker.enqueue(workManager)
    }

    override fun hideContent() {
        // Closing the activity returns to whichever screen opened the picker.
        finish()
    }

    override fun notifyIngredientToggled(ingredient: BaseIngredient) {
        internalAdapterPick.notifyIngredientChanged(ingredient)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ListScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViewHolder()
        injectDependencies()
        setupToolbar()
        // Restoring before attachView lets the presenter hold its earlier selection when it first
        // drives the view.
        savedInstanceState?.let {
            presenter.restoreState(it)
        }
        presenter.attachView(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The presenter writes its own state into the same bundle the system saves.
        presenter.onSaveInstanceState(outState)
    }

    override fun showAddIngredientsFlow() {
        AddUserIngredientActivity.start(this)
    }

    override fun showSelectedList() {
        // Besides revealing the confirmation container, a blank footer of fixed height is added
        // below the list.
        viewHolder.confirmationContainer.makeVisible()
        adapterPick.addFooter(emptySpaceFooter)
    }
}
