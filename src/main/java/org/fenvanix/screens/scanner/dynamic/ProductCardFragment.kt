/*
 * Shows one scanned product as a Compose card inside a fragment and wires its clicks to a
 * DynamicScannerViewModel created for the EAN passed in the arguments. Dagger injects the fields
 * in onAttach, the view binding lives from onCreateView to onDestroyView, and onViewCreated sets
 * the Compose content, refreshes the view model and then subscribes to its event streams. Those
 * events open product details through a deeplink, enqueue a history worker, notify the host's
 * EanListener or start the add-photos screen.
 */
package org.fenvanix.screens.scanner.dynamic

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.work.WorkManager
import utils.BaseFragment
import app.databinding.ComposeViewBinding
import deeplink.DeepLinkActivityStarter
import dagger.android.support.AndroidSupportInjection
import listeners.ListenerProvider
import app.scanner.EanListener
import app.scanner.view.DynamicScannerView
import scanner.DynamicScannerTypeProvider
import app.ui.typography.ContentSurface
import javax.inject.Inject
import org.fenvanix.api.model.ProductSource
import org.fenvanix.history.ProductHistorySource
import org.fenvanix.history.SendInfoToServerAboutProductHistoryWorker
import org.fenvanix.screens.product.ProductDetailsInitData
import org.fenvanix.screens.product.encourage.add.EncourageToAddProductPhotosActivity
import product.details.PendingProductDetailsHolder
import product.details.ProductUrlBuilder

class ProductCardFragment : BaseFragment() {

    private var binding: ComposeViewBinding? = null
    private lateinit var removeProductFromListListener: EanListener

    @Inject
    lateinit var viewModelFactory: DynamicScannerViewModel.Factory

    @Inject
    lateinit var workManager: WorkManager

    @Inject
    lateinit var dynamicScannerTypeProvider: DynamicScannerTypeProvider

    @Inject
    lateinit var productDetailsInitDataCache: PendingProductDetailsHolder

    @Inject
    lateinit var deeplinkActivityStarter: DeepLinkActivityStarter

    @Inject
    lateinit var productDetailsDeeplinkCreator: ProductUrlBuilder

    /**
     * The factory ignores the key and the SavedStateHandle and builds the view model from the EAN
     * argument alone.
     */
    private val viewModel by viewModels<DynamicScannerViewModel> {
        object : AbstractSavedStateViewModelFactory(this, arguments) {
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
                return viewModelFactory.create(eanArgument) as T
            }
        }
    }

    /**
     * Throws if the fragment was created without an EAN; newInstance always sets one.
     */
    private val eanArgument: String
        get() = requireNotNull(requireArguments().getString(ARGS_EAN))

    /**
     * Bundle.getBoolean yields false when the key is absent.
     */
    private val shouldStartSlideUpAnimation: Boolean
        get() = requireArguments().getBoolean(ARGS_SHOULD_START_SLIDE_UP_ANIMATION)

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the injected fields are set before any
        // base-class code in onAttach runs.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        // The listener is resolved once per attach and is used later for product detail events.
        removeProductFromListListener = ListenerProvider.get(this, EanListener::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View {
        // The binding is kept in a nullable field so that onDestroyView can release it.
        ComposeViewBinding.inflate(inflater, group, false).also { this.binding = it }

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is cleared to drop references to the
        // destroyed view hierarchy.
        binding = null
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // Each card callback only forwards its arguments to the view model, and the card's initial
        // collapsed state comes from the slide-up argument.
        requireNotNull(binding).composeView.setContent {
            ContentSurface {
                DynamicScannerView(
                    product = viewModel.getProductState(),
                    onRemoveProductClick = { text, source -> viewModel.openProductFromSource(text, source) },
                    onShowFullProductCardClick = { viewModel.showProductDetails(it) },
                    onAddProductPhotoClick = { viewModel.onBarcodeRead(it) },
                    onTryAgainClick = { viewModel.open() },
                    collapsed = shouldStartSlideUpAnimation,
                    dynamicScannerType = dynamicScannerTypeProvider.provideScannerType()
                )
            }
        }

        // refresh is called before the observers are registered.
        viewModel.refresh()

        observeViewModel()
    }

    private fun sendProductHistory(ean: String, source: ProductHistorySource) {
        SendInfoToServerAboutProductHistoryWorker.enqueue(workManager, ean, source)
    }

    private fun observeViewModel() {
        // Observers use viewLifecycleOwner, so they stop with the view and are registered again
        // when a new view is created.
        viewModel.getProductSupportedEvents().observe(viewLifecycleOwner) { event ->
            val productDetailsInitData = ProductDetailsInitData(
                productCode = event.product.ean,
                openingSource = ProductHistorySource.Scan,
                productSource = ProductSource.SCAN,
                productSupported = event.product
            )

            // The init data goes into the holder before the activity is started, and the deeplink
            // carries only the share URL built from the EAN.
            with(productDetailsInitData) {
                productDetailsInitDataCache.set(this)
                deeplinkActivityStarter.start(
                    requireContext(),
                    productDetailsDeeplinkCreator.buildShareUrl(
                        event.product.ean
                    )
                )
            }
        }

        // The history report is handed to WorkManager through the worker's enqueue helper instead
        // of being sent from this fragment.
        viewModel.getHistoryEvents().observe(viewLifecycleOwner) { event ->
            sendProductHistory(event.ean, event.source)
        }

        // The EAN is passed to the listener obtained in onAttach.
        viewModel.getProductDetailEvents().observe(viewLifecycleOwner) { event ->
            removeProductFromListListener.onEan(event.ean)
        }

        viewModel.getBarcodeEvents().observe(viewLifecycleOwner) {
            EncourageToAddProductPhotosActivity.startAdd(requireContext(), it.ean)
        }
    }

    companion object {

        private const val ARGS_EAN = "ARGS_EAN"
        private const val ARGS_SHOULD_START_SLIDE_UP_ANIMATION = "ARGS_SHOULD_START_SLIDE_UP_ANIMATION"

        /**
         * The arguments bundle is what eanArgument and shouldStartSlideUpAnimation read, so both
         * keys must stay in step with those getters.
         */
        fun newInstance(ean: String, shouldStartSlideUpAnimation: Boolean): ProductCardFragment {
            return ProductCardFragment().apply {
                arguments = bundleOf(
                    ARGS_EAN to ean,
                    ARGS_SHOULD_START_SLIDE_UP_ANIMATION to shouldStartSlideUpAnimation
                )
            }
        }
    }
}
