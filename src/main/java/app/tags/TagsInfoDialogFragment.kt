/*
 * Shows a bottom sheet dialog that lists the tags carried in a parcelable init data object. The
 * init data is placed in the fragment arguments by newInstance. Dagger injects the view model
 * factory and the deeplink starter before the view model is built from those arguments.
 * onCreateView creates the view holder, and later steps read it. Once the view exists, the sheet
 * is sized when the dialog shows, the close icon dismisses it, and the view model's LiveData
 * streams drive both the Compose content and the deeplink launches.
 */
package app.tags

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.bottomsheet.BottomSheetHeightAdjuster
import app.databinding.ComposeFrameBinding
import deeplink.DeepLinkActivityStarter
import dagger.android.support.AndroidSupportInjection
import app.resources2.ThemeIds
import app.ui.typography.ContentSurface
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject
import org.fenvanix.screens.product.tags.bottomsheet.TagsInfoBottomSheetInitData

class TagsInfoDialogFragment :
    BottomSheetDialogFragment() {

    @Inject
    lateinit var deepLinkActivityStarter: DeepLinkActivityStarter
    @Inject
    lateinit var viewModelFactory: TagsInfoBottomSheetViewModel.Factory

    private lateinit var viewHolder: TagsInfoViewHolder

    // The view model is created through the assisted factory with the init data from the arguments
    private val viewModel: TagsInfoBottomSheetViewModel by viewModels(
        factoryProducer = {
            object :
                AbstractSavedStateViewModelFactory(this, arguments) {
                /**
                 * The key and savedStateHandle are ignored, and the model is built only from the
                 * argument init data, so a fragment without that argument fails at this point.
                 */
                protected override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    savedStateHandle: SavedStateHandle
                ): T = viewModelFactory.create(readInitData()) as T
            }
        }
    )

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so both injected fields are set before the lazy
        // view model factory can read viewModelFactory.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            ThemeIds.BottomSheetDialogTheme
        )
    }

    private fun readInitData(): TagsInfoBottomSheetInitData {
        // requireArguments throws if there are no arguments, and requireNotNull throws if the
        // parcelable key is absent, so the fragment must be created through newInstance.
        return requireNotNull(requireArguments().getParcelable(ARGS_TAGS_INIT_DATA))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val viewBinding = ComposeFrameBinding.inflate(inflater, container, false)
        // viewHolder is lateinit, and the close button, the observers and the show listener all
        // read it, so it must be assigned here before onViewCreated runs.
        viewHolder = TagsInfoViewHolder(viewBinding)
        return viewBinding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Sizing is deferred to the show listener because computeHeight reads the root view's
        // current height, which stays 0 until the view has been laid out.
        dialog?.setOnShowListener {
            setupBottomSheet(dialog as BottomSheetDialog)
        }
        bindCloseButton()
        subscribeToObservers()
    }

    private fun setupBottomSheet(bottomDialog: BottomSheetDialog) {
        val behavior = bottomDialog.behavior
        // With skipCollapsed set, dragging the expanded sheet down hides it instead of stopping at
        // a collapsed state.
        behavior.setSkipCollapsed(true)
        val initData = readInitData()
        // The adjuster receives the estimated content height and 0.8f, and its callback applies
        // the resulting height both as the peek height and as the root's layout height.
        BottomSheetHeightAdjuster.adjustHeight(
            bottomDialog,
            viewHolder.run { computeHeight(initData.tags.size, initData.showPersonalizationEncouragement) },
            0.8f
        ) { height ->
            behavior.setPeekHeight(height)
            viewHolder.layout.layoutParams.height = height
        }
    }

    private fun bindCloseButton() {
        viewHolder.closeIcon.setOnClickListener { dismiss() }
    }

    private fun subscribeToObservers() {
        // Deeplink events and personalization clicks both launch through the same starter, and
        // observing with viewLifecycleOwner stops delivery once the view is destroyed.
        viewModel.deeplink.observe(viewLifecycleOwner) { deeplink: DeeplinkEvent ->
            deepLinkActivityStarter.start(
                requireContext(),
                deeplink.link
            )
        }
        viewModel.initData.observe(viewLifecycleOwner) { data: TagsInfoBottomSheetInitData ->
            viewHolder.composeView.setContent {
                ContentSurface {
                    TagsInfoView(
                        data.tags,
                        viewModel::openDeeplink,
                        data.showPersonalizationEncouragement,
                        viewModel::onPersonalizationButtonClicked
                    )
                }
            }
        }
        viewModel.personalizationClick.observe(viewLifecycleOwner) { click: PersonalizationClick ->
            deepLinkActivityStarter.start(
                requireContext(),
                click.link
            )
        }
    }

    companion object {
        private const val ARGS_TAGS_INIT_DATA = "ARGS_TAGS_INIT_DATA"

        /**
         * Within this fragment, this is the only place that stores the argument that readInitData
         * requires.
         */
        fun newInstance(
            initData: TagsInfoBottomSheetInitData
        ): TagsInfoDialogFragment {
            return TagsInfoDialogFragment().apply {
                arguments = createArgs(initData)
            }
        }

        private fun createArgs(initData: TagsInfoBottomSheetInitData): Bundle {
            return Bundle().apply {
                putParcelable(ARGS_TAGS_INIT_DATA, initData)
            }
        }
    }
}
