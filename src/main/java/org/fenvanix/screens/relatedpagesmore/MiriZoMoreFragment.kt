/*
 * Shows a list of related pages for the product whose code comes in the fragment arguments. The
 * injected presenter is attached once the view exists and asked to load. It then calls back into
 * showMiriZo, showError or navigateToProduct, and it is detached when the view is destroyed. Item
 * clicks and item views go straight to presenter methods. Errors surface through the
 * activity-scoped MainFeedViewModel, which is shared with the host activity.
 */
package org.fenvanix.screens.relatedpagesmore

import adapters.FooterAdapter
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import utils.BaseFragment
import app.databinding.ToolbarRecyclerBinding
import deeplink.DeepLinkActivityStarter
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import app.mainfeed.MainFeedViewModel
import org.fenvanix.api.model.ProductRelatedPage
import mirizo.MiriZoAdapter
import mirizo.MiriZoPresenter
import mirizo.MiriZoView

class MiriZoMoreFragment : BaseFragment(), MiriZoView {

    companion object

    @Inject
    lateinit var presenter: MiriZoPresenter

    @Inject
    internal lateinit var deepLinkActivityStarter: DeepLinkActivityStarter

    private val viewModel by activityViewModels<MainFeedViewModel>()

    private var binding: ToolbarRecyclerBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, since binding is null outside
     * that span.
     */
    private val requireBinding get() = requireNotNull(binding)

    private lateinit var adapter: FooterAdapter<Any, MiriZoAdapter>

    /**
     * Throws if the fragment has no arguments or they lack "product_code".
     */
    val productCode: String get() =
        requireNotNull(requireArguments().getString("product_code"))

    override fun onAttach(context: Context) {
        // Injection runs first so that presenter and deepLinkActivityStarter are set before any
        // later lifecycle step uses them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ConstraintLayout {
        return ToolbarRecyclerBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding.toolbar.run {
            setOnBackClickListener { presenter.onRetry() }
        }
        // The view is attached before loading starts, so results the presenter delivers have a
        // view to reach.
        presenter.attachView(this)
        presenter.loadMiriZo()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view hierarchy, since the fragment can outlive its
        // view.
        binding = null
        presenter.detachView()
    }

    override fun showError() {
        viewModel.showAlerts()
    }

    override fun showMiriZo(miriZo: List<ProductRelatedPage>) {
        val miriZoAdapter = MiriZoAdapter(
            data = miriZo,
            onProductRelatedPageClickListener = presenter::onPageClicked,
            onRelatedPageViewedListener = presenter::onPageViewed,
        )
        // Each call builds a new wrapper and replaces the recycler's previous adapter, passing the
        // recycler's layout manager along.
        adapter = FooterAdapter(requireBinding.recyclerView.layoutManager, miriZoAdapter)
        requireBinding.recyclerView.adapter = adapter
    }

    override fun navigateToProduct(url: String) {
        deepLinkActivityStarter.start(requireContext(), url)
    }
}
