/*
 * Shows a bitmap for cropping and passes the crop result to a PhotoSource obtained through
 * ListenerProvider. Params arrive through newInstance as a parcelable argument and are read
 * lazily. User taps call PhotoViewModel, and its LiveData events return through observeViewModel:
 * a reset event starts an async crop, and the crop callback either saves the bitmap or emits an
 * error. Saved-file, navigation and loading events then go to the listener or the tooltip header.
 */
package org.fenvanix.screens.cropproductphoto

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import utils.BaseFragment
import app.databinding.CropImageBinding
import app.extensions.makeGone
import app.extensions.makeVisible
import dagger.android.support.AndroidSupportInjection
import kotlinx.parcelize.Parcelize
import listeners.ListenerProvider
import app.photo.PhotoSource
import app.photo.PhotoViewModel
import org.fenvanix.R
import javax.inject.Inject

class CropProductPhotoFragment : BaseFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView. Outside that window, requireBinding
     * throws.
     */
    private var binding: CropImageBinding? = null
    private val requireBinding get() = requireNotNull(binding)
    /**
     * Read on first access, after arguments are set. A missing Params throws.
     */
    private val paramsLazy = lazy {
        requireNotNull(
            requireArguments().getParcelable<Params>("crop_product_photo_fragment_params")
        )
    }
    private val params: Params get() = paramsLazy.value

    /**
     * Set in onAttach. It supplies the bitmap to crop and receives the saved file and the recycle
     * and clear calls.
     */
    private lateinit var listener: PhotoSource

    @Inject
    lateinit var viewModel: PhotoViewModel

    override fun onAttach(context: Context) {
        // Injecting before super.onAttach means viewModel is ready before any other lifecycle
        // step.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        listener = ListenerProvider.get(this, PhotoSource::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = CropImageBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view's reference to the listener's bitmap before the binding is released.
        requireBinding.cropImageView.setImageBitmap(null)
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The header's first visibility follows showTooltip, shown through loadingState.
        viewModel.setLoading(params.showTooltip)
        bindViews()
        observeViewModel()
    }

    private fun bindViews() {
        with(requireBinding) {
            // Runs after croppedImageAsync. A null bitmap is reported as an error instead of being
            // saved.
            cropImageView.setOnCropImageCompleteListener { _, result ->
                val bitmap = result.bitmap
                if (bitmap != null) viewModel.savePhoto(bitmap)
                else viewModel.emitError()
            }
            cropImageView.setImageBitmap(listener.bitmap)

            titleText.setOnClickListener { viewModel.emitNavigation() }
            // The submit text emits a reset event, and the observer of that event is what starts
            // the crop.
            subtitleText.setOnClickListener { viewModel.emitReset() }

            headerBinding.textView.setText(params.tooltipText)
            // Closing the header hides it and tells the listener to recycle its bitmap.
            headerBinding.imageView.setOnClickListener {
                viewModel.hideLoading()
                listener.recycle()
            }

            subtitleText.setText(params.submitText)
        }
    }

    private fun observeViewModel() {
        viewModel.resetEvents.observe(viewLifecycleOwner) {
            requireBinding.cropImageView.croppedImageAsync()
        }
        viewModel.errorEvents.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), R.string.error_message, Toast.LENGTH_LONG).show()
        }
        viewModel.photoSavedEvents.observe(viewLifecycleOwner) { event ->
            listener.setOutputFile(file = event.file)
        }
        viewModel.navigationEvents.observe(viewLifecycleOwner) {
            listener.clear()
        }
        viewModel.loadingState.observe(viewLifecycleOwner) { state ->
            showLoading(shouldShow = state)
        }
    }

    private fun showLoading(shouldShow: Boolean) {
        if (shouldShow) {
            requireBinding.headerBinding.root.makeVisible()
        } else {
            requireBinding.headerBinding.root.makeGone()
        }
    }

    /**
     * Parcelable so it can travel in the arguments bundle and survive fragment recreation.
     */
    @Parcelize
    data class Params(
        val tooltipText: String,
        val submitText: String,
        val showTooltip: Boolean,
    ) : Parcelable

    companion object {
        fun newInstance(params: Params): CropProductPhotoFragment {
            val fragment = CropProductPhotoFragment()
            // This key must match the one read in paramsLazy, or requireNotNull fails.
            fragment.arguments = bundleOf("crop_product_photo_fragment_params" to params)
            return fragment
        }
    }
}
