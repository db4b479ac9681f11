/*
 * Fragment that acts as the InfoView for InfoPresenter. It inflates a toolbar-and-list layout,
 * wraps it in InfoScreenViews, and passes toolbar, retry and row clicks to the presenter. The
 * presenter calls back into the InfoView methods to show the loading, error or content state.
 * Navigation goes through the activity-scoped MainFeedViewModel or, for source links, the deep
 * link starter. Dependencies are injected in onAttach, the holder is built in onCreateView, and
 * the presenter renders in onViewCreated.
 */
package org.fenvanix.screens.nutrients.info

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import app.content.ContentItem
import app.databinding.ToolbarRecyclerBinding
import app.mainfeed.MainFeedViewModel
import app.nutrition.InfoPresenter
import app.nutrition.InfoScreenViews
import app.nutrition.InfoView
import adapter.ContentAdapter
import deeplink.DeepLinkActivityStarter
import dagger.android.support.AndroidSupportInjection
import utils.BaseFragment
import javax.inject.Inject

class FenleFenFragment : BaseFragment(), InfoView {

    private val viewModel: MainFeedViewModel by activityViewModels()

    @Inject
    lateinit var presenter: InfoPresenter
    @Inject
    lateinit var deepLinkActivityStarter: DeepLinkActivityStarter

    private lateinit var holder: InfoScreenViews

    /**
     * Throws if the fragment has no arguments or if the expandedId entry is missing.
     */
    val expandedId: String get() = requireNotNull(requireArguments().getString(EXPANDED_ID))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ToolbarRecyclerBinding.inflate(inflater, container, false).apply {
        // The holder must exist before onViewCreated calls presenter.render, because every
        // InfoView callback reads holder.
        setUpHolder(this)
    }.root

    private fun setUpHolder(binding: ToolbarRecyclerBinding) {
        holder = InfoScreenViews(binding).apply {
            toolbar.setOnBackClickListener { presenter.onCloseClicked() }
            errorView.setOnRetryClickedListener { presenter.refresh() }
        }
    }

    override fun showParts(parts: List<ContentItem>) {
        // A new adapter is built on each call, and its source and nutrient row clicks are routed
        // to the presenter.
        holder.recyclerView.adapter = ContentAdapter(
            parts,
            presenter::onSourceClicked,
            presenter::onNutrientClicked,
        )
        holder.showContent()
    }

    override fun showLoadingState() {
        holder.showLoading()
    }

    override fun close() {
        // Closing does not pop this fragment; it asks the shared activity view model to show
        // alerts.
        viewModel.showAlerts()
    }

    override fun showError(error: Throwable) {
        holder.showError(error)
    }

    override fun openNutrient(nutrientId: String) {
        viewModel.openFenleFen(nutrientId)
    }

    override fun openSource(url: String) {
        deepLinkActivityStarter.start(requireContext(), url)
    }

    override fun setTitle2(title: String) {
        holder.toolbar.setTitle(title)
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so presenter and deepLinkActivityStarter are set
        // before any later lifecycle step uses them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs on every view teardown, the counterpart of render in onViewCreated, since a new
        // holder is built when the view is next created.
        presenter.reset()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        presenter.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Saved state is restored only when recreating, and before render, so rendering starts
        // from the restored state.
        savedInstanceState?.let(presenter::restoreState)
        presenter.render(this)
    }

    companion object {
        private const val EXPANDED_ID = "expandedId"
    }
}
