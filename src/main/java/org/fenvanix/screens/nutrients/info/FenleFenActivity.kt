/*
 * Shows a nutrient's info as a list of parts, with an injected presenter driving the screen
 * through the view callbacks. onCreate injects, inflates the layout, builds the view holder,
 * restores the presenter's saved state if the activity is being recreated, and then asks the
 * presenter to render. Toolbar back, retry and list clicks all go back to the presenter. Opening
 * another nutrient starts a new instance of this same activity.
 */
package org.fenvanix.screens.nutrients.info

import adapter.ContentAdapter as NutrientPartsAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import ui.BaseActivity
import app.databinding.ToolbarRecyclerBinding as NutrientInfoBinding
import deeplink.DeepLinkActivityStarter
import dagger.android.AndroidInjection
import javax.inject.Inject
import app.content.ContentItem as NutrientPart
import app.nutrition.InfoScreenViews as FenleFenHolder
import app.nutrition.InfoPresenter as FenleFenPresenter
import app.nutrition.InfoView as FenleFenView

class FenleFenActivity : BaseActivity(), FenleFenView {

    @Inject
    lateinit var presenter: FenleFenPresenter

    @Inject
    lateinit var deepLinkActivityStarter: DeepLinkActivityStarter

    private lateinit var holder: FenleFenHolder

    companion object {
        /**
         * The id is stored under "expandedId", the same key that getExpandedId reads.
         */
        fun start(context: Context, nutrientId: String) {
            val intent = Intent(context, FenleFenActivity::class.java)
            intent.putExtra("expandedId", nutrientId)
            context.startActivity(intent)
        }
    }

    /**
     * Throws IllegalArgumentException if the activity was started without that extra.
     */
    fun getExpandedId(): String = requireNotNull(intent.getStringExtra("expandedId"))

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first so that presenter is set before it is used below.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        val binding = NutrientInfoBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        // Must run before render, because the view callbacks use holder and an unset lateinit
        // throws.
        setupHolder(binding)
        // On first launch there is no saved Bundle, so the restore is skipped.
        savedInstanceState?.also { presenter.restoreState(it) }
        presenter.render(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.reset()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        presenter.onSaveInstanceState(outState)
    }

    private fun setupHolder(binding: NutrientInfoBinding) {
        holder = FenleFenHolder(binding).apply {
            toolbar.setOnBackClickListener { presenter.onCloseClicked() }
            errorView.setOnRetryClickedListener { presenter.refresh() }
        }
    }

    override fun showLoadingState() = holder.showLoading()

    override fun showError(error: Throwable) = holder.showError(error)

    /**
     * Toolbar close goes through the same path as the system back button.
     */
    override fun close() = onBackPressed()

    override fun openSource(url: String) = deepLinkActivityStarter.start(this, url)

    override fun setTitle2(title: String) {
        holder.toolbar.setTitle(title)
    }

    override fun openNutrient(nutrientId: String) {
        // Puts a new instance on top of this one instead of reusing the current screen.
        start(this, nutrientId)
    }

    override fun showParts(parts: List<NutrientPart>) {
        // Every call builds a fresh adapter, and the item clicks are routed to presenter methods.
        holder.recyclerView.adapter = NutrientPartsAdapter(
            parts = parts,
            onSourceClick = presenter::onSourceClicked,
            onNextItemClick = presenter::onNutrientClicked
        )
        holder.showContent()
    }
}
