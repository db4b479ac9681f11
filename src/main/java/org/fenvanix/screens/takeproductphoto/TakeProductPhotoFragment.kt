/*
 * Hosts the camera preview for one step of a product-photo flow. It forwards taps to
 * TakeProductPhotoViewModel and reacts to that view model's LiveData. onViewCreated wires the
 * buttons, seeds the view model from the Params argument, attaches observers and calls
 * requestBack, and the camera is bound when backPressed fires. The bound ImageCaptureController is
 * then used by the capture and flash observers. Captured bitmaps and cancellations go to a
 * CaptureCallback fetched in onAttach, so the host decides what comes next.
 */
package org.fenvanix.screens.takeproductphoto

import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import utils.BaseFragment
import app.databinding.CameraPreviewBinding2 as CameraPreviewBinding
import app.device2.CameraController
import app.device2.CaptureCallback
import app.device2.ImageCaptureController
import app.extensions.makeGone
import app.extensions.makeVisible
import app.extensions.setDrawableTop
import listeners.ListenerProvider
import app.resources2.DrawableIds
import app.resources2.StringIds
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class TakeProductPhotoFragment : BaseFragment() {

    @Inject
    lateinit var viewModel: TakeProductPhotoViewModel
    private var _binding: CameraPreviewBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; requireNotNull throws if it is read
     * outside that span.
     */
    private val binding get() = requireNotNull(_binding)
    /**
     * Read lazily on first use. It throws if the arguments lack Params, so the fragment should be
     * built through Factory.
     */
    private val paramsLazy by lazy { requireNotNull(requireArguments().getParcelable<Params>(KEY_PARAMS)) }

    /**
     * Assigned only in the startCamera success callback. The takePhotoEvent and flashState
     * observers read it, so neither may fire before the camera is bound, or the lateinit access
     * throws.
     */
    private lateinit var cameraController: ImageCaptureController
    @Inject
    lateinit var cameraInitializer: CameraController
    private lateinit var takePhotoListener: CaptureCallback

    private fun updateFlashIcon(on: Boolean) {
        val resId = if (on) DrawableIds.flashOn else DrawableIds.flashOff
        binding.titleView.setDrawableTop(resId)
    }

    private fun setLoadingVisible(visible: Boolean) {
        val loadingParent = binding.controls.root
        if (visible) loadingParent.makeVisible() else loadingParent.makeGone()
    }

    /**
     * On success the controller is stored and the view model learns whether flash is available. On
     * failure the error is reported along with the current step number.
     */
    private fun bindCamera() {
        cameraInitializer.startCamera(
            viewLifecycleOwner,
            binding.cameraPreview,
            { controller ->
                cameraController = controller
                viewModel.setFlashState(controller.flashAvailable)
            },
            { viewModel.reportError(it, paramsLazy.currentStep) },
        )
    }

    private fun observeViewModel() {
        // The camera is bound here rather than directly in onViewCreated, which ends by calling
        // requestBack.
        viewModel.backPressed.observe(viewLifecycleOwner) { bindCamera() }

        viewModel.takePhotoEvent.observe(viewLifecycleOwner) {
            // Both capture callbacks are the view model's own handlers, so the result flows back
            // through it.
            cameraController.takePicture(
                viewModel::onPhotoCaptured,
                viewModel::reportCameraError,
            )
        }

        viewModel.flashState.observe(viewLifecycleOwner) { state ->
            val visible = state is FlashState.Visible
            // Hidden hides the toggle. Visible shows it and applies turnedOn to both the torch and
            // the icon; for example, Visible(true) lights the torch and shows the flashOn
            // drawable.
            binding.titleView.visibility = if (visible) View.VISIBLE else View.GONE
            if (state is FlashState.Visible) {
                cameraController.enableTorch(state.turnedOn)
                updateFlashIcon(state.turnedOn)
            }
        }

        // A camera error leaves the screen through the activity's back handling rather than
        // showing a message.
        viewModel.cameraError.observe(viewLifecycleOwner) { requireActivity().onBackPressed() }

        viewModel.error.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), StringIds.photoErrorMessage, Toast.LENGTH_LONG).show()
        }

        // Only the bitmap is handed to the host callback.
        viewModel.photo.observe(viewLifecycleOwner) { takePhotoListener.onImageCaptured(it.bitmap) }

        // This stream is seeded through setFlashEnabled(showTooltip) in onViewCreated, and its
        // value shows or hides the controls overlay that holds the tooltip text.
        viewModel.flashEnabled.observe(viewLifecycleOwner) { setLoadingVisible(it) }
    }

    override fun onAttach(context: Context) {
        // The listener lookup follows injection, so the host callback is available before any view
        // is created.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        takePhotoListener = ListenerProvider.get(this, CaptureCallback::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework attaches the returned root itself.
        _binding = CameraPreviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment, which can outlive its view, no longer holds the destroyed view
        // hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.titleView.setOnClickListener { viewModel.toggleFlash() }
        binding.imageView.setOnClickListener { viewModel.takePhoto() }
        binding.controls.textView.text = paramsLazy.tooltipText
        // The close control turns the flash off before reporting cancellation to the host.
        binding.controls.imageView.setOnClickListener {
            viewModel.turnFlashOff()
            takePhotoListener.onCaptureError()
        }

        viewModel.setFlashEnabled(paramsLazy.showTooltip)

        observeViewModel()

        // Runs after observeViewModel, so the backPressed observer that binds the camera is
        // already in place.
        viewModel.requestBack()
    }

    data class Params(
        val tooltipText: String,
        val currentStep: Int,
        val stepsCount: Int,
        val showTooltip: Boolean,
    ) : Parcelable {

        /**
         * The field order must match createFromParcel exactly. The Boolean is written as an Int: 1
         * for true and 0 for false.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(tooltipText)
            dest.writeInt(currentStep)
            dest.writeInt(stepsCount)
            dest.writeInt(if (showTooltip) 1 else 0)
        }

        override fun describeContents(): Int = 0

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<Params> = object : Parcelable.Creator<Params> {

                // Reads fields in the same order they were written. Any nonzero Int becomes true,
                // and a null tooltip string throws.
                override fun createFromParcel(source: Parcel): Params = Params(
                    source.readString()!!,
                    source.readInt(),
                    source.readInt(),
                    source.readInt() != 0
                )

                override fun newArray(size: Int): Array<Params?> = arrayOfNulls(size)
            }
        }
    }

    companion object {

        private const val KEY_PARAMS = "args_take_product_photo_params"

        /**
         * Stores Params under KEY_PARAMS, where paramsLazy reads them. Arguments are kept when the
         * system recreates the fragment.
         */
        fun Factory(params: Params): TakeProductPhotoFragment {
            val fragment = TakeProductPhotoFragment()
            val args = Bundle().apply {
                putParcelable(KEY_PARAMS, params)
            }

            fragment.arguments = args
            return fragment
        }
    }
}
