/*
 * Shows the user's saved ingredients as a sectioned list and forwards every user action to an
 * injected presenter, which drives the screen back through the IngredientsView callbacks. onCreate
 * inflates the binding, wires the view wrapper and injects dependencies before it attaches the
 * presenter, so callbacks can use those fields. The first showIngredients call builds the adapter
 * chain, a typed divider and swipe handling; later calls only replace the rows. A swipe only asks
 * the presenter to remove an ingredient, and the row leaves the adapter when showIngredientRemoved
 * is called.
 */
package org.fenvanix.screens.user.ingredients.list

import adapters.FooterAdapter
import androidx.work.WorkManager
import android.content.Context
import android.os.Bundle
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FabListBinding
import app.extensions.applicationComponent
import app.extensions.navigateBack
import app.extensions.showToast
import app.extensions.startActivity
import app.ingredients3.IngredientListBuilder
import app.ingredients3.IngredientsPresenterContract
import app.ingredients3.IngredientsScreenViews
import app.ingredients3.IngredientsView
import app.ingredients3.SwipeActionCallback
import app.ingredients3.UserIngredientsGroups
import app.resources.ColorIds
import app.resources2.DimenIds
import app.resources2.DrawableIds
import app.resources2.StringIds
import divider.TypedDividerFactory
import gdpr.consent.GdprFlowActivity
import ingredients.IngredientListAdapter
import ingredients.IngredientViewHolder
import javax.inject.Inject
import org.fenvanix.api.model.BaseIngredient
import app.ingredient.UserIngredient
import org.fenvanix.screens.ingredient.details.IngredientDetailsActivity
import org.fenvanix.screens.user.ingredients.add.AddUserIngredientActivity
import org.fenvanix.screens.user.ingredients.add.UserIngredientToEdit
import org.fenvanix.screens.user.ingredients.picker.UserIngredientsPickActivity
import org.fenvanix.user.profile.update.UpdateUserPropertiesWorker

class UserIngredientsListActivity :
    GdprFlowActivity(),
    IngredientsView {

    /**
     * Opens this screen from any Context without extras.
     */
    companion object Starter {
        fun start(context: Context) {
            context.startActivity(UserIngredientsListActivity::class)
        }
    }

    @Inject
    lateinit var presenter: IngredientsPresenterContract

    @Inject
    lateinit var userIngredientsListWithSectionsCreator: IngredientListBuilder

    @Inject
    lateinit var workManager: WorkManager

    /**
     * Set together with ingredientMultiAdapter in createAdapter, so both stay uninitialized until
     * the first showIngredients; showIngredientRemoved and swipes need that call first.
     */
    private lateinit var headerFooterAdapter: FooterAdapter<Any, IngredientListAdapter>

    private lateinit var ingredientMultiAdapter: IngredientListAdapter

    private lateinit var binding: FabListBinding
    private lateinit var viewHolder: IngredientsScreenViews

    /**
     * The inner adapter routes row clicks to the presenter, and the wrapper gets the same layout
     * manager the RecyclerView uses; both instances are kept for later updates, removals and swipe
     * position mapping.
     */
    private fun createAdapter(
        ingredients: UserIngredientsGroups,
        manager: LinearLayoutManager
    ): RecyclerView.Adapter<*> {
        val multiAdapter = IngredientListAdapter(
            this,
            createItems(ingredients),
            presenter::onIngredientClicked
        ).also { ingredientMultiAdapter = it }
        return FooterAdapter<Any, IngredientListAdapter>(manager, multiAdapter)
            .also { headerFooterAdapter = it }
    }

    /**
     * The builder flattens the groups into one list and receives the two section header strings;
     * the element type is Any, so rows are not limited to UserIngredient.
     */
    private fun createItems(ingredients: UserIngredientsGroups): List<Any> =
        userIngredientsListWithSectionsCreator.buildList(
            ingredients,
            StringIds.allIngredientsHeader,
            StringIds.otherIngredientsHeader
        )

    /**
     * Only IngredientViewHolder rows are listed as swipeable, and the onSwiped cast to
     * UserIngredient relies on that filter.
     */
    private fun createSwipeCallback(): ItemTouchHelper.Callback {
        return object : SwipeActionCallback(
            this,
            DrawableIds.swipeDeleteIcon,
            ColorIds.swipeBackground,
            DimenIds.swipeIconPadding,
            hashSetOf(IngredientViewHolder::class)
        ) {
            /**
             * Example: with one header row, a swipe at absolute position 3 reads inner item 2.
             */
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                // Adapter positions include the header rows of the wrapping adapter.
                val ingredient = ingredientMultiAdapter.getItem(
                    viewHolder.absoluteAdapterPosition - headerFooterAdapter.headerCount()
                ) as UserIngredient
                // The row is not removed here; it waits for showIngredientRemoved.
                presenter.onRemoveIngredient(ingredient)
            }
        }
    }

    private fun setupBackButton() {
        binding.toolbar.setOnBackClickListener { navigateBack() }
    }

    private fun injectDependencies() {
        // Fills the @Inject fields, so it must run before anything touches presenter or
        // workManager.
        applicationComponent.userIngredientsListComponent().inject(this)
    }

    private fun setupViewHolder() {
        viewHolder = IngredientsScreenViews(binding)
        // The add button only notifies the presenter, which decides whether to call
        // showAddIngredientScreen.
        viewHolder.addButton.setOnClickListener { presenter.onAddClicked() }
    }

    private fun updateIngredients(ingredients: UserIngredientsGroups) {
        ingredientMultiAdapter.setItems(
            createItems(ingredients),
            true
        )
    }

    override fun showIngredients(ingredients: UserIngredientsGroups) {
        with(viewHolder.recyclerView) {
            // A non-null adapter marks a later call, so the divider and the ItemTouchHelper are
            // added only once and only the rows are swapped.
            if (adapter != null) {
                updateIngredients(ingredients)
            } else {
                val lm = LinearLayoutManager(this@UserIngredientsListActivity)
                layoutManager = lm
                adapter = createAdapter(ingredients, lm)
                // The divider reads the delegates manager to find UserIngredient rows in the mixed
                // list.
                TypedDividerFactory()
                    .createTypedDivider(
                        this@UserIngredientsListActivity,
                        lm,
                        ingredientMultiAdapter.delegatesManager,
                        UserIngredient::class.java
                    ).also { addItemDecoration(it) }
                ItemTouchHelper(createSwipeCallback())
                    .apply { attachToRecyclerView(binding.recyclerView) }
            }
        }
        viewHolder.showRecyclerView()
    }

    override fun showContent() {
        binding.fab.show()
    }

    override fun showIngredientRemoved(ingredient: UserIngredient) {
        ingredientMultiAdapter.removeItem(ingredient)
    }

    override fun showAddIngredientScreen() {
        UserIngredientsPickActivity.start(this)
    }

    override fun showRemoveError() {
        showToast(StringIds.removeIngredientError)
    }

    /**
     * requireNotNull throws IllegalArgumentException when keywords is null, so only ingredients
     * that carry keywords can be opened for editing.
     */
    override fun openCustomIngredient(ingredient: UserIngredient) {
        AddUserIngredientActivity.start(
            this,
            UserIngredientToEdit(
                ingredient.id,
                ingredient.name,
                ingredient.positive,
                requireNotNull(ingredient.keywords)
            )
        )
    }

    override fun showLoading() {
        viewHolder.showProgress()
    }

    override fun showEmptyState() {
        viewHolder.showEmptyView()
    }

    override fun showError(throwable: Throwable) {
        viewHolder.showErrorView()
        with(viewHolder.errorView) {
            showThrowable(throwable)
            // Tapping its "Try again" button retries the load.
            setOnRetryClickedListener { presenter.loadIngredients() }
        }
    }


    /**
     * Enqueues the profile update worker on every call; no view state changes here.
     */
    override fun hideLoading() {
        UpdateUserPropertiesWorker.enqueue(workManager)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FabListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViewHolder()
        // Injection follows setupViewHolder, whose listener reads presenter only when the button
        // is tapped.
        injectDependencies()
        setupBackButton()
        // Attaching last means the presenter finds the binding, viewHolder and injected fields
        // ready.
        presenter.attachView(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching keeps the presenter from calling into a destroyed activity.
        presenter.detachView()
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun openAllergenInfo(ingredient: UserIngredient) {
        // remoteId must be non-null here; otherwise requireNotNull throws IllegalArgumentException
        // before the details screen starts.
        IngredientDetailsActivity.start(
            this,
            requireNotNull(ingredient.remoteId),
            ingredient.id
        )
    }
}
