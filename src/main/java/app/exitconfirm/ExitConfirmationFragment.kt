/*
 * Shows a bottom sheet with the shop logo, where the user either confirms leaving for an external
 * page or backs out. newInstance stores the init data in the arguments. readInitData reads it
 * back, both for the logo and for building the view model through the injected factory. A tap on
 * the label calls confirmExit, and the observer then starts the deep link and hides the sheet.
 * Every dismissal calls denyExit, which tracks a denial only when no result has been emitted.
 */
package app.exitconfirm

import deeplink.DeepLinkActivityStarter
import dagger.android.support.AndroidSupportInjection
import coil.Coil
import coil.request.ImageRequest
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.bottomsheet.BottomSheetDialogs
import app.databinding.ActionRowBinding
import app.resources2.ThemeIds
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject
import org.fenvanix.screens.product.exitconfirmation.ExitConfirmationInitData
import org.fenvanix.R

/**
 * Bottom sheet letting the user confirm or cancel leaving to an external page.
 */
class ExitConfirmationFragment : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView, so reading it before the view exists throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActionRowBinding

    private val viewModel by viewModels<ExitConfirmationViewModel> {
        // The handle is ignored; the view model gets its data only from readInitData through the
        // injected factory.
        object : AbstractSavedStateViewModelFactory(this, arguments) {
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle
            ): T {
                // The cast is unchecked: the factory always yields an ExitConfirmationViewModel,
                // whatever modelClass asks for.
                return viewModelFactory.create(readInitData()) as T
            }
        }
    }

    @Inject
    lateinit var deepLinkActivityStarter: DeepLinkActivityStarter

    @Inject
    lateinit var viewModelFactory: ExitConfirmationViewModel.ExitConfirmationViewModelFactory

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so both injected fields are set before anything can
        // create the view model.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the dialog is created, since a style set after that has no effect.
        setStyle(DialogFragment.STYLE_NORMAL, ThemeIds.resThemeB)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ActionRowBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs for every dismissal, including one that follows a confirmation; denyExit then sees
        // the stored result and skips tracking.
        viewModel.denyExit()

        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.setOnShowListener { onDialogShow(it) }

        bindContent()

        observeViewModel()
    }

    private fun configureBottomSheet(sheet: BottomSheetDialog) {
        val behavior = sheet.behavior

        // Dragging the sheet down moves it straight to hidden, without stopping at collapsed.
        behavior.setSkipCollapsed(true)

        BottomSheetDialogs.observe(sheet) { behavior.setPeekHeight(it) }
    }

    private fun onDialogShow(it: DialogInterface) {
        // The listener argument is unused; the fragment's own dialog is cast instead.
        configureBottomSheet(dialog as BottomSheetDialog)
    }

    private fun bindContent() {
        val arguments = readInitData()

        // Loads asynchronously; the placeholder shows while loading and again if the request
        // fails.
        Coil.imageLoader(binding.iconStart.context)
            .enqueue(
                ImageRequest.Builder(binding.iconStart.context)
                    .data(arguments.shopLogoUrl)
                    .target(binding.iconStart)
                    .placeholder(R.drawable.brand_logo_placeholder)
                    .error(R.drawable.brand_logo_placeholder)
                    .build()
            )

        // The arrow and the action button both only dismiss, which reaches onDismiss and so
        // records a denial.
        binding.arrowImage.setOnClickListener(::onCancelClicked)

        binding.actionButton.setOnClickListener(::onCloseClicked)

        binding.labelText.setOnClickListener(::onConfirmClicked)
    }

    private fun onCancelClicked(unit: View) {
        dismiss()
    }

    private fun onCloseClicked(unit: View) {
        dismiss()
    }

    private fun onConfirmClicked(unit: View) {
        // Does not dismiss; the sheet is hidden by the state observer once the result is emitted.
        viewModel.confirmExit()
    }

    private fun observeViewModel() {
        // Each emitted result starts its deep link before the sheet is hidden.
        viewModel.state.observe(this) {
            deepLinkActivityStarter.start(context = requireContext(), deeplink = it.deeplink)

            // Hide the sheet once the deep link has been started
            val sheet = dialog as? BottomSheetDialog
            val behavior = sheet?.behavior
            // When the dialog is missing or not a bottom sheet dialog, nothing is hidden.
            behavior?.setState(BottomSheetBehavior.STATE_HIDDEN)
        }
    }

    private fun readInitData(): ExitConfirmationInitData =
        requireNotNull(requireArguments().getParcelable<ExitConfirmationInitData>(ARGS_OCCURRENCE))

    companion object {

        private const val ARGS_OCCURRENCE = "ARGS_OCCURRENCE"

        // Use this instead of the constructor, because readInitData requires the arguments set
        // here.
        fun newInstance(initData: ExitConfirmationInitData): ExitConfirmationFragment =
            ExitConfirmationFragment().apply { arguments = createArguments(initData) }

        private fun createArguments(initData: ExitConfirmationInitData) = Bundle().apply {
            putParcelable(ARGS_OCCURRENCE, initData)
        }
    }
}
