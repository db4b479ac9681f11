/*
 * Shows a captured photo for the user to accept. The bitmap comes from the PhotoSource listener
 * looked up on attach, and the texts come from Params in the arguments. Clicks go to
 * PhotoPreviewViewModel, and its observed results hand the saved file or a clear back to the
 * listener and toggle the footer.
 */
package org.fenvanix.screens.acceptproductphoto

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import utils.BaseFragment
import app.databinding.CardItemBinding
import app.extensions.makeGone
import app.extensions.makeVisible
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import photo.PhotoPreviewViewModel
import app.photo.PhotoSource
import listeners.ListenerProvider.get as getListener
import org.fenvanix.R

/**
 * Fragment responsible for accepting a product photo.
 */
class AcceptProductPhotoFragment : BaseFragment() {
    @Inject
    lateinit var viewModel: PhotoPreviewViewModel

    /**
     * Holds the view binding only between onCreateView and onDestroyView, so reading binding
     * outside that window throws.
     */
    private var _binding: CardItemBinding? = null
    private val binding: CardItemBinding
        get() = requireNotNull(_binding)

    private lateinit var listener: PhotoSource
    private lateinit var bitmap: Bitmap
    /**
     * Read lazily from the arguments on first use. If Params is missing, this throws
     * IllegalArgumentException, so the fragment must be built through newInstance.
     */
    private val params by lazy {
        requireArguments().getParcelable<Params>(ARGUMENT_PARAMS)
            ?: throw IllegalArgumentException("Required value was null.")
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        listener = getListener(this, PhotoSource::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = CardItemBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first loading state comes from showTooltip, so the footer starts visible, through
        // the loading observer, only when the tooltip is requested.
        viewModel.setLoading(loading = params.showTooltip)
        // Throws if the listener holds no bitmap yet. The bitmap is kept here so the save click
        // uses the same image that is shown.
        bitmap = requireNotNull(listener.bitmap)
        setupViews()
        observeViewModel()
    }

    private fun setupViews() {
        // Title reports an error, and subtitle saves the shown bitmap. The feed's banners share the
        // layout, so the title's words are given here.
        binding.title.setText(R.string.retakePhoto)
        binding.title.setOnClickListener {
            viewModel.emitError()
        }
        binding.subtitle.setOnClickListener {
            viewModel.savePhoto(bitmap = bitmap)
        }
        binding.subtitle.text = params.submitText
        binding.image.setImageBitmap(bitmap)
        binding.footer.textView.text = params.tooltipText
        // Closing the tooltip ends loading, which hides the footer through the loading observer,
        // and then tells the listener to recycle.
        binding.footer.imageView.setOnClickListener {
            viewModel.stopLoading()
            listener.recycle()
        }
    }

    private fun observeViewModel() {
        // These observers are tied to viewLifecycleOwner, so they stop when the view is destroyed,
        // matching the binding's lifetime.
        viewModel.fileResult.observe(viewLifecycleOwner) { result ->
            listener.setOutputFile(result.file)
        }

        viewModel.errorResult.observe(viewLifecycleOwner) {
            listener.clear()
        }

        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            setRootVisible(visible = loading)
        }
    }

    private fun setRootVisible(visible: Boolean) {
        if (visible) binding.footer.root.makeVisible() else binding.footer.root.makeGone()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view hierarchy be released while the fragment
        // itself may live on.
        _binding = null
    }

    /**
     * Texts and tooltip flag passed to this fragment.
     */
    @Parcelize
    data class Params(
        val tooltipText: String,
        val submitText: String,
        val showTooltip: Boolean,
    ) : Parcelable

    companion object {
        /**
         * Argument key used for passing [Params] of this fragment.
         */
        private const val ARGUMENT_PARAMS = "accept_product_photo_fragment_params"

        fun newInstance(params: Params): AcceptProductPhotoFragment {
            // Params go into the arguments bundle, which is kept when the system recreates the
            // fragment.
            return AcceptProductPhotoFragment()
                .apply { arguments = bundleOf(ARGUMENT_PARAMS to params) }
        }
    }
}
