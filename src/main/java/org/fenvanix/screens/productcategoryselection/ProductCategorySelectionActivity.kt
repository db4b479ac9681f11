/*
 * Shows the product category list for a report and, once a category is chosen, hands off to the
 * photo or dummy add-product screen. start() puts a ProductReportInitData into the launching
 * intent, and the view model is built from it. The view model's state drives the view holder
 * through renderState, and its one-off events either start the next screen or close this one.
 * Injection must happen before viewModel is first read, because the factory lambda uses the
 * injected viewModelFactory. Results from the launched screens reach the view model only when they
 * report RESULT_OK.
 */
package org.fenvanix.screens.productcategoryselection

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.categories.ui.ProductCategorySelectionViewHolder
import dagger.android.AndroidInjection
import app.databinding.ComposeToolbarBinding2 as ComposeToolbarBinding
import gdpr.consent.GdprFlowActivity
import javax.inject.Inject
import org.fenvanix.screens.addproductdummy.AddProductDummyActivity
import org.fenvanix.screens.addproductphotos.AddProductPhotosActivity
import org.fenvanix.screens.productcategoryselection.ProductCategorySelectionEvent.OpenAddProductDummyScreenEvent
import org.fenvanix.screens.productcategoryselection.ProductCategorySelectionEvent.OpenAddProductPhotosScreenEvent
import org.fenvanix.screens.productcategoryselection.ProductCategorySelectionState.Error
import org.fenvanix.screens.productcategoryselection.ProductCategorySelectionState.Loading
import org.fenvanix.screens.productcategoryselection.ProductCategorySelectionState.Success

class ProductCategorySelectionActivity : GdprFlowActivity() {

    @Inject
    lateinit var viewModelFactory: ProductCategorySelectionViewModel.ProductCategorySelectionViewModelFactory

    /**
     * Read lazily from the intent extra that start() writes; requireNotNull throws if the activity
     * was opened without it.
     */
    private val productReportInitData by lazy {
        requireNotNull(intent.getParcelableExtra<ProductReportInitData>(PRODUCT_REPORT_INIT_DATA_EXTRA))
    }

    private val viewModel: ProductCategorySelectionViewModel by viewModels {
        object : AbstractSavedStateViewModelFactory(this, intent.extras) {

            /**
             * The key and saved-state handle are ignored: the view model gets only the intent's
             * init data, and the result is cast to the requested class without a check.
             */
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
                return viewModelFactory.create(productReportInitData) as T
            }
        }
    }

    private lateinit var viewHolder: ProductCategorySelectionViewHolder

    /**
     * Both launchers are registered as property initializers, so registration happens before the
     * activity is started, as the activity result API requires.
     */
    private val photosLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onPhotosResult(result)
    }

    private val dummyLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onDummyResult(result)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so that viewModelFactory is set before anything, including
        // the listener references below, first touches viewModel.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        val binding = ComposeToolbarBinding.inflate(layoutInflater)
        setContentView(binding.root)

        viewHolder = ProductCategorySelectionViewHolder(binding)
        viewHolder.setRetryClickListener(viewModel::onRetry)
        // The back button does not close the screen directly; it asks the view model to refresh,
        // and the screen only goes back when refreshEvent fires, which bindViewModel maps to
        // onBackPressed.
        viewHolder.setBackClickListener(viewModel::refresh)
        bindViewModel()

        // Starts the first load; this runs on every onCreate, including after the activity is
        // recreated.
        viewModel.onRetry()
    }

    private fun bindViewModel() {
        viewModel.state.observe(this) { state ->
            renderState(state, viewHolder)
        }

        viewModel.refreshEvent.observe(this) {
            onBackPressed()
        }

        viewModel.reportTypesRetryEvent.observe(this) {
            finish()
        }

        viewModel.flowEvents.observe(this) { event ->
            when (event) {
                is OpenAddProductPhotosScreenEvent -> {
                    startAddProductPhotos(
                        photoSteps = event.photoSteps,
                        sendStep = event.sendStep,
                        categoryTitle = event.categoryTitle,
                        productCode = event.productCode,
                        mode = event.mode,
                        categoryUuid = event.categoryUuid,
                    )
                }
                is OpenAddProductDummyScreenEvent -> {
                    startAddProductDummy(
                        categoryTitle = event.categoryTitle,
                        productCode = event.productCode,
                        mode = event.mode,
                    )
                }
            }
            // Runs after either branch, so this activity finishes as soon as the next screen has
            // been launched.
            finish()
        }
    }

    private fun renderState(state: ProductCategorySelectionState, viewHolder: ProductCategorySelectionViewHolder) {
        when (state) {
            is Loading -> {
                viewHolder.showLoading()
            }
            is Error -> {
                viewHolder.showError(state.error)
            }
            is Success -> {
                // Only Success shows the list; a tapped category is passed to
                // viewModel.onCategorySelected.
                viewHolder.showContent(
                    categories = state.categories.categories,
                    onCategorySubmit = viewModel::onCategorySelected
                )
            }
        }
    }

    private fun startAddProductPhotos(
        photoSteps: List<PhotoStep>,
        sendStep: SendStep,
        categoryTitle: String,
        productCode: String,
        mode: ProductModifyMode,
        categoryUuid: String?,
    ) {
        // newIntent takes its arguments by position, in an order unlike this method's parameters:
        // productCode and mode come before categoryTitle. Check its signature when editing either
        // list.
        AddProductPhotosActivity.newIntent(
            this,
            photoSteps,
            sendStep,
            productCode,
            mode,
            categoryTitle,
            categoryUuid,
        ).let { intent ->
            photosLauncher.launch(intent)
        }
    }

    private fun startAddProductDummy(
        categoryTitle: String,
        productCode: String,
        mode: ProductModifyMode,
    ) {
        AddProductDummyActivity.newIntent(
            this,
            productCode,
            mode,
            categoryTitle,
        ).let { intent ->
            dummyLauncher.launch(intent)
        }
    }

    private fun onPhotosResult(result: ActivityResult) {
        // Only RESULT_OK is passed on; a cancelled or other result leaves the view model
        // untouched.
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel.onReportTypesRetry()
        }
    }

    private fun onDummyResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel.onReportTypesRetry()
        }
    }

    companion object {
        private const val PRODUCT_REPORT_INIT_DATA_EXTRA = "productReportInitData"

        fun start(context: Context, productReportInitData: ProductReportInitData) {
            val intent = Intent(context, ProductCategorySelectionActivity::class.java)
            intent.putExtra(PRODUCT_REPORT_INIT_DATA_EXTRA, productReportInitData)
            context.startActivity(intent)
        }
    }
}
