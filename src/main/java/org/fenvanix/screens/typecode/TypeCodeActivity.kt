/*
 * Screen where the user types a product code by hand, acting as the view for a scanner presenter
 * that decides what the code means. Text edits and the submit tap go to the presenter. It answers
 * by showing an empty-code error, clearing that error, showing a confirm dialog, opening a product
 * page through a deeplink, or finishing with the code as the result. The elrelia flag travels in
 * the launch intent and is handed to the injection component, so both launch paths must set the
 * same extra.
 */
package org.fenvanix.screens.typecode

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import gdpr.consent.GdprFlowActivity
import app.databinding.SearchFieldBinding
import deeplink.DeepLinkActivityStarter
import ui.confirm.ConfirmDialogFragment
import ui.confirm.ConfirmListener
import app.extensions.addAfterTextChangedListener
import app.extensions.getApplicationComponent
import app.extensions.requestFocusAndShowKeyboard
import javax.inject.Inject
import product.details.ProductUrlBuilder
import app.resources2.StringIds
import app.barcode.ScannerPresenter
import app.barcode.ScannerView
import app.barcode.TypeCodeInitData

class TypeCodeActivity : GdprFlowActivity(), ScannerView, ConfirmListener {

    companion object {
        /**
         * Plain launch that expects no result. The result openProduct sets is not delivered back
         * to a caller that used startActivity.
         */
        fun start(context: Context, elreliaMode: Boolean) {
            context.startActivity(
                Intent(context, TypeCodeActivity::class.java).putExtra(
                    "EXTRA_ELRELIA_MODE",
                    elreliaMode
                )
            )
        }
    }

    /**
     * The input is the elrelia flag. The result is the typed code, or null when the activity
     * ends without a result intent or without the extra. The result code is ignored.
     */
    class ResultContract : ActivityResultContract<Boolean, String?>() {
        override fun createIntent(
            context: Context,
            input: Boolean
        ): Intent {
            return Intent(context, TypeCodeActivity::class.java).putExtra(
                "EXTRA_ELRELIA_MODE",
                input
            )
        }

        override fun parseResult(
            resultCode: Int,
            intent: Intent?
        ): String? {
            return intent?.getStringExtra("RESULT_PRODUCT_CODE")
        }

        companion object
    }

    @Inject
    lateinit var presenter: ScannerPresenter

    @Inject
    lateinit var deeplinkActivityStarter: DeepLinkActivityStarter

    @Inject
    lateinit var productDetailsDeeplinkCreator: ProductUrlBuilder

    lateinit var binding: SearchFieldBinding
    /**
     * Read from the intent on each access, and a missing extra gives false.
     */
    private val isElreliaMode: Boolean
        get() = intent.getBooleanExtra("EXTRA_ELRELIA_MODE", false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SearchFieldBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must run before setupViews and attachView, because both read the lateinit presenter,
        // which throws if it is read before injection.
        injectDependencies()
        setupViews()
        // Attached last, so the presenter only calls back into views that are already bound and
        // wired.
        presenter.attachView(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    private fun injectDependencies() {
        getApplicationComponent()
            .typeCodeComponentBuilder()
            .initData(TypeCodeInitData(isElreliaMode))
            .build()
            .inject(this)
    }

    private fun setupViews() {
        binding.editText.requestFocusAndShowKeyboard()
        binding.textView.setOnClickListener { presenter.onSubmit() }
        // Fires on every edit, so the presenter holds the current text by the time onSubmit
        // arrives.
        binding.editText.addAfterTextChangedListener { presenter.setProductCode(it) }
        binding.imageView.setOnClickListener { onBackPressed() }
    }

    /**
     * Pressing confirm in the invalid-code dialog is passed to the presenter as its primary
     * action.
     */
    override fun onConfirm() {
        presenter.onPrimaryAction()
    }

    override fun showInvalidCode() {
        ConfirmDialogFragment.newInstance().show(
            supportFragmentManager,
            "confirmSearchIncorrectCode"
        )
    }

    override fun showEmptyError() {
        binding.inputLayout.error = getString(StringIds.productCodeError)
    }

    override fun showCodeAccepted() {
        binding.inputLayout.error = null
    }

    /**
     * Starts the product page through a deeplink built from the code and does not finish this
     * activity.
     */
    override fun showCodeError(productCode: String) {
        deeplinkActivityStarter
            .start(this, productDetailsDeeplinkCreator.buildShareUrl(productCode))
    }

    /**
     * The extra key matches the one ResultContract.parseResult reads, and finish() hands RESULT_OK
     * with the code back to the caller.
     */
    override fun openProduct(productCode: String) {
        val resultIntent = Intent().apply {
            putExtra("RESULT_PRODUCT_CODE", productCode)
        }
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }
}
