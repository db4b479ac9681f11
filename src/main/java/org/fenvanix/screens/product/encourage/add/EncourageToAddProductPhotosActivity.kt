/*
 * Shows the screen that encourages adding or improving a product's photos, built from the
 * ProductReportInitData passed in the launching intent. The view model is created through its
 * assisted factory with that data. The activity forwards clicks to the view model and reacts to
 * its events by opening either the instruction screen or the category selection. The instruction
 * is started for a result, and an OK result is turned into a confirmed proceed. Every companion
 * entry point goes through one intent builder, so the extra key it writes is the one initData
 * reads.
 */
package org.fenvanix.screens.product.encourage.add

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.databinding.ToolbarDetailBinding
import app.extensions.makeGone
import app.extensions.makeVisible
import gdpr.consent.GdprFlowActivity
import dagger.android.AndroidInjection
import javax.inject.Inject
import org.fenvanix.screens.product.encourage.instruction.AddProductPhotosInstructionActivity
import org.fenvanix.screens.productcategoryselection.ProductCategorySelectionActivity
import org.fenvanix.screens.productcategoryselection.ProductModifyMode
import org.fenvanix.screens.productcategoryselection.ProductReportInitData
import org.fenvanix.R

class EncourageToAddProductPhotosActivity : GdprFlowActivity() {

    @Inject
    lateinit var viewModelFactory: AddProductPhotosViewModel.Factory

    private lateinit var binding: ToolbarDetailBinding
    /**
     * Read lazily, and requireNotNull makes a missing extra throw on first use, which is view
     * model creation inside onCreate.
     */
    private val initData by lazy {
        requireNotNull(intent.getParcelableExtra<ProductReportInitData>("productReportInitData"))
    }
    /**
     * The key, class and SavedStateHandle are ignored and the assisted factory builds the view
     * model, so the first access must come after injection or the lateinit factory throws.
     */
    private val viewModel: AddProductPhotosViewModel by viewModels {
        object : AbstractSavedStateViewModelFactory(this, intent.extras) {
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle
            ): T = viewModelFactory.create(initData) as T
        }
    }
    /**
     * Registered as a property initializer so it exists before the activity starts, as the result
     * API requires; any result other than RESULT_OK leaves this screen as it is.
     */
    private val instructionLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel.onProceedConfirmed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection precedes super.onCreate, so viewModelFactory is set before anything reaches
        // the view model.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        binding = ToolbarDetailBinding.inflate(layoutInflater)
        setContentView(binding.rootView)
        // Runs on every onCreate, including after a configuration change, so the screen-shown
        // event is tracked again each time.
        viewModel.onScreenShown()
        // Observing after onScreenShown still works for instructionVisible, because LiveData hands
        // its latest value to a new active observer.
        observeViewModel()
        bindUi()
    }

    private fun observeViewModel() {
        viewModel.proceed.observe(this) { openCategorySelection(it.initData) }
        viewModel.instructionEvent.observe(this) { openInstructionScreen() }
        viewModel.instructionVisible.observe(this) { visible -> applyInstructionVisibility(visible) }
    }

    private fun applyInstructionVisibility(visible: Boolean) {
        with(binding.actionButton) {
            if (visible) makeVisible() else makeGone()
        }
    }

    private fun openCategorySelection(data: ProductReportInitData) {
        ProductCategorySelectionActivity.start(this, data)
        // Finishing here keeps this screen off the back stack, so back from category selection
        // does not return to it.
        finish()
    }

    private fun openInstructionScreen() {
        instructionLauncher.launch(AddProductPhotosInstructionActivity.createIntent(this))
    }

    private fun bindUi() {
        with(binding) {
            // Each when below covers both modes with no else, so a new ProductModifyMode value
            // fails to compile until every text and icon has a case for it.
            toolbar.setTitle(
                getString(
                    when (initData.productModifyMode) {
                        ProductModifyMode.ADD -> R.string.encourage_add_title
                        ProductModifyMode.IMPROVE -> R.string.encourage_improve_title
                    }
                )
            )
            iconView.setImageDrawable(
                ContextCompat.getDrawable(
                    this@EncourageToAddProductPhotosActivity,
                    when (initData.productModifyMode) {
                        ProductModifyMode.ADD -> R.drawable.add_photos
                        ProductModifyMode.IMPROVE -> R.drawable.improve_photos
                    }
                )
            )
            footerText.setText(
                getString(
                    when (initData.productModifyMode) {
                        ProductModifyMode.ADD -> R.string.encourage_add_footer
                        ProductModifyMode.IMPROVE -> R.string.encourage_improve_footer
                    }
                )
            )
            bodyText.setText(
                getString(
                    when (initData.productModifyMode) {
                        ProductModifyMode.ADD -> R.string.encourage_add_body
                        ProductModifyMode.IMPROVE -> R.string.encourage_improve_body
                    }
                )
            )
            toolbar.setOnBackClickListener { onBackPressed() }
            // The subtitle is the add-photo trigger; the action button, shown only after the
            // instruction has been seen, reopens the instruction.
            subtitleText.setOnClickListener { viewModel.onAddPhotoClicked() }
            // Lets links embedded in the title text respond to taps.
            titleText.movementMethod = LinkMovementMethod.getInstance()
            actionButton.setOnClickListener { viewModel.onInstructionRequested() }
        }
    }

    companion object {

        /**
         * The extra key must match the one initData reads, or requireNotNull fails in the started
         * activity.
         */
        private fun launchWithData(context: Context, data: ProductReportInitData) {
            context.startActivity(
                Intent(context, EncourageToAddProductPhotosActivity::class.java)
                    .putExtra("productReportInitData", data)
            )
        }

        /**
         * An add always starts with the category unconfirmed.
         */
        fun startAdd(context: Context, productCode: String) {
            launchWithData(context, ProductReportInitData.ProductAdd(productCode = productCode, categoryConfirmed = false))
        }

        fun startImprove(context: Context, productCode: String, categoryConfirmed: Boolean, reportCategoryTypeId: Int) {
            launchWithData(
                context,
                ProductReportInitData.ProductImprove(
                    productCode = productCode,
                    categoryConfirmed = categoryConfirmed,
                    reportCategoryTypeId = reportCategoryTypeId
                )
            )
        }

        /**
         * The legacy product screen's entry for a product the server does not know: it is added.
         */
        fun start(context: Context, productCode: String) = startAdd(context, productCode)

        /**
         * The ingredient list's report entry: the product is known, so it is improved, with its
         * category still to be chosen.
         */
        fun start(context: Context, productCode: String, ingredientNotAddedFromForm: Boolean, errorRes: Int) =
            startImprove(context, productCode, categoryConfirmed = false, reportCategoryTypeId = 0)

        /**
         * The legacy product screen's report entry for a known product: it is improved.
         */
        fun startForProduct(context: Context, productCode: String, title: String?, photosAdded: Boolean) =
            startImprove(context, productCode, categoryConfirmed = false, reportCategoryTypeId = 0)
    }
}
