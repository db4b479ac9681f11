/*
 * A screen that lists a product's related pages in a RecyclerView, with the injected
 * MiriZoPresenter driving it as a passive view. launch stores the product code in the intent, and
 * productCode reads it back from there. onCreate injects dependencies, inflates the layout, wires
 * the toolbar back button to the presenter, attaches this view and then signals creation. After
 * that the presenter calls back into showMiriZo, openUrl or closeScreen.
 */
package org.fenvanix.screens.relatedpagesmore

import android.content.Context
import android.content.Intent
import android.os.Bundle
import ui.BaseActivity
import databinding.ActivityRelatedPagesMoreBinding
import deeplink.DeepLinkActivityStarter
import adapters.FooterAdapter
import dagger.android.AndroidInjection
import javax.inject.Inject
import org.fenvanix.api.model.ProductRelatedPage
import mirizo.MiriZoAdapter
import mirizo.MiriZoPresenter
import mirizo.MiriZoView

class MiriZoMoreActivity: BaseActivity(), MiriZoView {
    /**
     * requireNotNull throws IllegalArgumentException if the activity was started without the extra
     * that launch sets.
     */
    val productCode: String
        get() = requireNotNull(intent.getStringExtra(EXTRA_PRODUCT_CODE))

    @Inject
    lateinit var presenter: MiriZoPresenter

    @Inject
    lateinit var deepLinkActivityStarter: DeepLinkActivityStarter

    lateinit var binding: ActivityRelatedPagesMoreBinding
    private lateinit var adapter: FooterAdapter<Any, MiriZoAdapter>

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so presenter and deepLinkActivityStarter are set
        // before any later lifecycle code touches them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        binding = ActivityRelatedPagesMoreBinding.inflate(layoutInflater)
        setContentView(binding.root)

        with(binding.toolbar) {
            setOnBackClickListener { presenter.onBackClicked() }
            showBackButton()
        }

        // attachView must come before onViewCreated so the presenter has a view to call back into.
        presenter.attachView(this)
        presenter.onViewCreated()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onViewDestroyed()
    }

    override fun closeScreen() {
        // Closing goes through the normal back-press path, so it behaves like the system back
        // button.
        onBackPressed()
    }

    override fun openUrl(url: String) {
        deepLinkActivityStarter.start(this, url)
    }

    override fun showMiriZo(miriZo: List<ProductRelatedPage>) {
        // Page presses and page views are forwarded straight to the presenter through method
        // references.
        val adapter = MiriZoAdapter(
            miriZo = miriZo,
            onPagePressed = presenter::onRelatedPagePressed,
            onPageViewed = presenter::onRelatedPageViewed
        )

        // Each call builds a new wrapper and replaces the previous adapter field.
        this.adapter = FooterAdapter(binding.recyclerView.layoutManager, adapter)

        with(binding.recyclerView) {
            // Inside with, this.adapter is the RecyclerView's property. The qualified
            // this@MiriZoMoreActivity picks the activity's own field.
            this.adapter = this@MiriZoMoreActivity.adapter
        }
    }

    companion object {
        fun launch(context: Context, productCode: String) {
            context.startActivity(
                Intent(context, MiriZoMoreActivity::class.java).apply {
                    // This uses the same key that the productCode getter reads.
                    putExtra(MiriZoMoreActivity.EXTRA_PRODUCT_CODE, productCode)
                }
            )
        }

        private const val EXTRA_PRODUCT_CODE: String = "product_code"
    }
}
