/*
 * Lists a product's ingredients under a toolbar, with an optional footer that opens its nutrients.
 * Dagger injects the presenter and the deep link starter in `onAttach`. The binding lives from
 * `onCreateView` to `onDestroyView`, and `render` is called once the toolbar is wired. The
 * presenter then calls back: `showItems` builds a new adapter wrapped in a `FooterAdapter`, and
 * `showNutritionButton` adds the footer to it. Navigation goes through the deep link starter, the
 * activity-scoped `MainFeedViewModel` or the photo encouragement activity.
 */
package org.fenvanix.screens.ingredient.list

import adapters.FooterAdapter
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import org.fenvanix.R
import utils.BaseFragment
import app.databinding.ToolbarListBinding
import deeplink.DeepLinkActivityStarter
import app.notifications.prompt.NotificationPermissionDialog
import app.extensions.inflate
import app.extensions.showIfNotStateLost
import app.ingredientlist.IngredientListAdapter
import app.ingredientlist.IngredientListPresenter
import app.ingredientlist.IngredientListView
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import app.mainfeed.MainFeedViewModel
import org.fenvanix.api.model.nutrition.NutrientValues
import org.fenvanix.screens.product.encourage.add.EncourageToAddProductPhotosActivity

class IngredientListFragment : BaseFragment(), IngredientListView {

    @Inject
    lateinit var presenter: IngredientListPresenter

    @Inject
    lateinit var deepLinkActivityStarter: DeepLinkActivityStarter


    // cleared in onDestroyView
    private var _binding: ToolbarListBinding? = null
    /**
     * `requireNotNull` throws outside the view's lifetime, so presenter callbacks that touch views
     * must arrive between `onCreateView` and `onDestroyView`.
     */
    private val binding: ToolbarListBinding
        get() = requireNotNull(_binding)
    /**
     * This is assigned only in `showItems`, so `showNutritionButton` before `showItems` throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var adapter: FooterAdapter<Any, IngredientListAdapter>
    /**
     * The view model is scoped to the host activity, so nutrient opening and alerts are handled by
     * a model shared with the activity.
     */
    private val viewModel: MainFeedViewModel by activityViewModels()

    /**
     * This throws if the fragment has no arguments or no parcelable under "init_data".
     */
    val initData: IngredientListInitData
        get() = requireNotNull(requireArguments().getParcelable<IngredientListInitData>("init_data"))

    companion object






    //region create views
    private fun createFooter() =

        binding.recyclerView
            .inflate(R.layout.ingredient_list_footer)
            .apply {
                // The footer is inflated against the recycler view, and its button only forwards
                // the click to the presenter.
                findViewById<Button>(R.id.showNutrientsButton).setOnClickListener {
                    presenter.onShowNutrientsClick()
                }
            }
    //endregion






    //region presenter
    override fun showNutrients(nutrientValues: NutrientValues) {
        viewModel.openRaldeDex(nutrientValues, null)
    }

    override fun hideProgress() {
        viewModel.showAlerts()
    }

    override fun showNutritionButton() {
        adapter.addFooter(createFooter())
    }

    override fun showAddedProductBanner() {
        NotificationPermissionDialog.newInstance()
            .showIfNotStateLost(requireActivity().supportFragmentManager, "productAddedSuccessfullyDialog")
    }

    override fun showItems(ingredients: List<Any>) {

        // Each call builds a fresh adapter pair that replaces the previous one, so a footer added
        // to an earlier `FooterAdapter` is not carried over.
        val ingredientListAdapter = IngredientListAdapter(
            context = requireContext(),
            data = ingredients,
            onIngredientClickListener = { listItem ->
                presenter.onIngredientClick(listItem)
            }
        )

        adapter = FooterAdapter(
            layoutManager = binding.recyclerView.layoutManager,
            adapter = ingredientListAdapter
        )

        binding.recyclerView.adapter = adapter
    }

    override fun showIngredientDetails(code: String?) {
        // A null code returns early and starts nothing.
        deepLinkActivityStarter.start(requireContext(), code ?: return)
    }

    override fun openProductSearch(code: String, categoryConfirmed: Boolean, reportCategoryTypeId: Int) {
        EncourageToAddProductPhotosActivity.startImprove(
            context = requireContext(),
            productCode = code,
            categoryConfirmed = categoryConfirmed,
            reportCategoryTypeId = reportCategoryTypeId
        )
    }
    //endregion
    




    //region lifecycle
    override fun onAttach(context: Context) {
        // Injection runs before `super.onAttach`, so the injected fields are set before any later
        // lifecycle callback uses them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {

        // The binding is not attached to the container here, because the fragment returns its root
        // for the framework to add.
        _binding = ToolbarListBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding.toolbar) {

            setOnBackClickListener{
                presenter.onBackPressed()
            }

            setActionButton(R.string.search){
                presenter.onSearchClick()
            }

            show()
        }

        // `render` comes after the toolbar listeners are set, so back and search clicks reach the
        // presenter from the first frame.
        presenter.render(this)
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is cleared before the presenter is reset, so a presenter callback arriving
        // in between would hit the `requireNotNull` above.
        _binding = null
        presenter.reset()
    }
    //endregion
}
