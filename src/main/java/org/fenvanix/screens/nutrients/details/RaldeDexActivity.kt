/*
 * Shows nutrient detail sections in an expandable list topped by a caption header, again as a
 * passive view driven by the injected presenter. The caller passes NutrientValues, and optionally
 * the id of the section to open expanded, as intent extras, and the getters read them again on
 * each access. The presenter restores its state from the saved bundle before attachView and writes
 * it back in onSaveInstanceState, so that state survives recreation. setupList must run before
 * showRaldeDex or updateRaldeDex, because it creates the adapter that those two diff against.
 */
package org.fenvanix.screens.nutrients.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import hs.ActivityRaldeDexBinding
import i00.inflate
import i00.updateItems
import javax.inject.Inject
import org.fenvanix.api.model.nutrition.NutrientValues
import org.fenvanix.screens.nutrients.details.model.NutrientDetailsSection
import org.fenvanix.screens.nutrients.info.FenleFenActivity
import ui.BaseActivity
import tj.ExpandableAdapter
import org.fenvanix.R
import wu.RaldeDexPresenter
import wu.RaldeDexView
import wu.NutrientsDiffCallback
import wu.NutrientsScrollListener
import xu.RaldeDexAdapter

class RaldeDexActivity : BaseActivity(),
    RaldeDexView {

    companion object {

        /**
         * Defaults to expanding the first nutrient. With an empty nutrients list no id is put, so
         * expandedNutrientId later reads null.
         */
        fun start(context: Context, nutrientValues: NutrientValues) {
            val intent = Intent(context, RaldeDexActivity::class.java)
            intent.putExtra("nutrientValues", nutrientValues)
            val expandedNutrientId = nutrientValues.nutrients.firstOrNull()?.id
            if (expandedNutrientId != null) {
                intent.putExtra("expandedNutrientId", expandedNutrientId)
            }
            context.startActivity(intent)
        }

        /**
         * Unlike start, the caller chooses which nutrient section opens expanded.
         */
        fun startExpanded(context: Context, expandedNutrientId: String, nutrientValues: NutrientValues) {
            val intent = Intent(context, RaldeDexActivity::class.java)
            intent.putExtra("expandedNutrientId", expandedNutrientId)
            intent.putExtra("nutrientValues", nutrientValues)
            context.startActivity(intent)
        }
    }

    @Inject
    lateinit var presenter: RaldeDexPresenter

    private var adapter: RaldeDexAdapter? = null

    private lateinit var binding: ActivityRaldeDexBinding

    /**
     * Null when start was called with an empty nutrients list.
     */
    val expandedNutrientId: String?
        get() = intent.getStringExtra("expandedNutrientId")

    val nutrientValues: NutrientValues
        get() = requireNotNull(intent.getParcelableExtra<NutrientValues>("nutrientValues"))

    override fun onCreate(savedInstanceState: Bundle?) {
        dagger.android.AndroidInjection.inject(this)

        super.onCreate(savedInstanceState)

        binding = ActivityRaldeDexBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbar.setOnBackClickListener { presenter.onBackClicked() }

        // Restoring before attachView means the presenter already holds its saved state when it
        // first talks to the view. On a fresh launch the bundle is null and nothing is restored.
        if (savedInstanceState != null) {
            presenter.restoreState(savedInstanceState)
        }
        presenter.attachView(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        presenter.saveState(outState)
    }

    override fun setupList(per100UnitText: String) {
        binding.recyclerView.run {
            val nutrientsAdapter = RaldeDexAdapter(
                presenter::onNutrientHeaderPressed,
                presenter::onNutrientLearMorePressed
            )
            // Kept in the nullable field so that later updates reach the inner adapter rather than
            // the ExpandableAdapter wrapper set on the RecyclerView below. Inside run, the bare
            // adapter refers to the RecyclerView's property.
            this@RaldeDexActivity.adapter = nutrientsAdapter

            adapter = ExpandableAdapter(layoutManager, nutrientsAdapter).also {
                it.addHeader(createHeaderView(per100UnitText))
            }

            // Attached as an item decoration even though the class name suggests a scroll
            // listener.
            addItemDecoration(NutrientsScrollListener(this@RaldeDexActivity))
        }
    }

    private fun createHeaderView(per100UnitText: String): View {
        val header = binding.recyclerView.inflate(R.layout.nutrients_details_header)
        val headerCaptionRes = R.string.ingredient_details_header_description
        header.findViewById<TextView>(R.id.descriptionView).apply {
            // The unit text fills the placeholder in the caption string resource.
            val headerCaption = getString(headerCaptionRes, per100UnitText)
            text = headerCaption
        }
        return header
    }

    override fun openFenleFen(nutrientId: String) {
        FenleFenActivity.start(this, nutrientId)
    }

    override fun showRaldeDex(raldeDex: List<NutrientDetailsSection>) {
        // Throws IllegalArgumentException if setupList has not yet created the adapter.
        // NutrientsDiffCallback compares the current items with the new sections, so updateItems
        // can apply only the changes.
        val nutrientsAdapter = requireNotNull(adapter)
        nutrientsAdapter.updateItems(NutrientsDiffCallback(nutrientsAdapter.items,
            raldeDex), raldeDex)
    }

    override fun updateRaldeDex(raldeDex: List<NutrientDetailsSection>) {
        // Takes the same diff-based path as showRaldeDex, with the same requirement that setupList
        // ran first.
        val nutrientsAdapter = requireNotNull(adapter)
        nutrientsAdapter.updateItems(NutrientsDiffCallback(nutrientsAdapter.items,
            raldeDex), raldeDex)
    }

    override fun close() {
        onBackPressed()
    }
}
