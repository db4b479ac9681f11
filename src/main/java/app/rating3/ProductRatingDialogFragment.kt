/*
 * Shows a product-rating prompt as a full-width, bottom-aligned dialog for the ProductToRate
 * stored in its arguments. The view model comes from the injected assisted factory, so injection
 * in onAttach must happen before viewModel is first read in onCreate. Button taps are forwarded to
 * the view model, which publishes one-off deeplink events. The fragment observes these from
 * onCreate and responds by starting a deeplink activity or showing RateBottomSheet, then
 * dismissing itself. Every dismissal is reported back so the view model can decide whether to
 * track it.
 */
package app.rating3

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.databinding.ProductRatingBinding
import app.rating3.ProductRatingViewModel.ProductRatingViewModelAssistedFactory
import app.resources2.DrawableIds
import deeplink.DeepLinkActivityStarter
import javax.inject.Inject
import dagger.android.support.AndroidSupportInjection
import org.fenvanix.screens.product.data.ProductToRate
import productrating.RateBottomSheet

class ProductRatingDialogFragment : AppCompatDialogFragment() {

    private lateinit var viewHolder: ProductRatingViewHolder

    @Inject
    lateinit var viewModelFactory: ProductRatingViewModelAssistedFactory

    @Inject
    lateinit var deepLinkActivityStarter: DeepLinkActivityStarter

    /**
     * The factory ignores key and handle; the view model receives only the product from arguments,
     * and is built lazily on first access.
     */
    private val viewModel: ProductRatingViewModel by viewModels {
        object : AbstractSavedStateViewModelFactory(this, arguments) {

            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle
            ): T {
                return viewModelFactory.create(productToRate) as T
            }
        }
    }

    /**
     * Read anew on each access; it throws if arguments are missing or lack the product, so
     * instances should be created through newInstance.
     */
    private val productToRate: ProductToRate
        get() = requireNotNull(requireArguments().getParcelable(PRODUCT_TO_RATE_EXTRA))

    /**
     * Injection precedes super.onAttach so viewModelFactory and deepLinkActivityStarter are set
     * before any later lifecycle step reads them.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
                .setView(onCreateDialogView())
                .create()
    }

    /**
     * viewHolder must be assigned before bindClickListeners runs, because that call reads the
     * lateinit property.
     */
    private fun onCreateDialogView(): View {
        val binding = ProductRatingBinding.inflate(layoutInflater)

        ProductRatingViewHolder(binding).also {
            it.bind(productToRate)
            viewHolder = it
        }

        bindClickListeners()

        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment itself is the lifecycle owner here, so the observers stay active until the
        // fragment is destroyed.
        observeViewModel()
    }

    /**
     * The dialog window exists only after onCreateDialog. Window setup therefore
     * waits for onStart.
     */
    override fun onStart() {
        super.onStart()
        configureWindow()
    }

    private fun configureWindow() {
        requireNotNull(dialog?.window).apply {
            // Width fills the screen while the height keeps whatever the window attributes already
            // hold.
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                attributes.height
            )
            setGravity(Gravity.BOTTOM)
            setBackgroundDrawableResource(DrawableIds.dialog_background)
        }
    }

    private fun bindClickListeners() = with(viewHolder) {
        rateAnotherProductButton.setOnClickListener(::onRateAnotherProductClicked)
        rateProductButton.setOnClickListener(::onRateProductClicked)
        closeButton.setOnClickListener(::onCloseClicked)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This also runs after dismiss() from the close button and from the observers; the view
        // model decides whether the dismissal is tracked.
        viewModel.onDismissed()
    }

    private fun onRateProductClicked(view: View) {
        viewModel.onRateClicked()
    }

    private fun onRateAnotherProductClicked(view: View) {
        viewModel.onRateAnotherClicked()
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun observeViewModel() {
        viewModel.historyDeeplink.observe(
            this,
            Observer {
                deepLinkActivityStarter.start(requireContext(), it.deeplink)
                // Dismissing after the event was set means onDismissed finds a value and tracks no
                // plain dismissal.
                dismiss()
            }
        )
        viewModel.ratingDeeplink.observe(
            this,
            Observer {
                // The bottom sheet is shown on the parent's fragment manager so it outlives this
                // dialog, which is dismissed right after.
                RateBottomSheet.newInstance(it.deeplink)
                    .show(parentFragmentManager, "PRODUCT_RATING_DIALOG_FRAGMENT_TAG")
                dismiss()
            }
        )
    }

    companion object ProductRatingDialogFactory {

        private const val PRODUCT_TO_RATE_EXTRA = "productToRate"

        fun newInstance(productToRate: ProductToRate) = ProductRatingDialogFragment().apply {
            arguments = createArguments(productToRate)
        }

        private fun createArguments(productToRate: ProductToRate) =
            Bundle().apply {
                putParcelable(PRODUCT_TO_RATE_EXTRA, productToRate)
            }
    }
}
