/*
 * Shows a product error screen driven by a web view presenter. The activity implements
 * WebViewView, so the presenter can end the screen by calling close(). In onCreate the layout is
 * inflated, then the presenter is injected and attached, and only then are listeners wired.
 * Toolbar back runs onBackPressed, and tapping the subtitle asks the presenter to reload.
 */
package org.fenvanix.screens.product.error

import android.content.Context
import android.content.Intent
import android.os.Bundle
import gdpr.consent.GdprFlowActivity
import app.databinding.ToolbarScreenBinding
import app.extensions.getApplicationComponent
import javax.inject.Inject
import webview.WebViewPresenter
import webview.WebViewView

class ProductErrorActivity : GdprFlowActivity(), WebViewView {

    @Inject
    lateinit var presenter: WebViewPresenter
    private lateinit var binding: ToolbarScreenBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ToolbarScreenBinding.inflate(layoutInflater).apply { setContentView(root) }
        // This has to come before attachView, because presenter is lateinit and would throw if
        // read before injection.
        injectDependencies()
        presenter.attachView(this)
        setupListeners()
    }

    private fun setupListeners() = with(binding) {
        toolbar.setOnBackClickListener { onBackPressed() }
        subtitleText.setOnClickListener { presenter.reload() }
    }

    private fun injectDependencies() {
        getApplicationComponent().webComponent().inject(this@ProductErrorActivity)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is reset when the screen is destroyed.
        presenter.reset()
    }

    override fun close() {
        finish()
    }

    companion object {

        /**
         * Starts the screen without asking for a result.
         */
        fun start(context: Context) = context.startActivity(Intent(context, ProductErrorActivity::class.java))
    }

}
