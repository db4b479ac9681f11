/*
 * Shows one image in a zoomable TouchImageView inside an AlertDialog with a close button.
 * newInstance stores the URL in the arguments, and onAttach injects the URL cleaner.
 * onCreateDialog then inflates the layout, loads the cleaned URL with Coil and wires the close
 * button to cancel the dialog.
 */
package ui.imagezoom

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import app.databinding.TouchImageBinding
import dagger.android.support.AndroidSupportInjection
import app.extensions.applyDialogAnimation
import app.resources2.DrawableIds
import coil.Coil
import coil.request.ImageRequest
import javax.inject.Inject
import org.fenvanix.utils.touchimageview.TouchImageView
import product.details.ImageUrlCleaner

class ZoomImageDialogFragment : AppCompatDialogFragment() {
	@Inject lateinit var imageUrlWithoutBucketFormatter: ImageUrlCleaner
	/**
	 * Read from the arguments on each access; a fragment built without newInstance throws here.
	 */
	private val imageUrlArgument: String
		get() = requireArguments().getString(IMAGE_URL) ?: throw IllegalArgumentException("Required value was null.")
	/**
	 * Recomputed on every read and needs the injected cleaner, so it is usable only after
	 * onAttach.
	 */
	private val imageUrl
		get() = imageUrlWithoutBucketFormatter.cleanImageUrl(imageUrlArgument)


	override fun onAttach(context: Context) {
		// The fields are injected before super.onAttach runs.
		AndroidSupportInjection.inject(this).also { super.onAttach(context) }
	}

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		return AlertDialog.Builder(requireContext()).setView(buildContentView()).create()
	}

	private fun buildContentView(): View = TouchImageBinding.inflate(
		LayoutInflater.from(requireActivity()),
		null,
		false
	).let { binding ->
		bindCloseListener(binding)
		loadZoomImage(binding.imageView)
		binding.root
	}

	override fun onStart() {
		super.onStart()
		// This runs after super.onStart(), which shows the dialog.
		applyDialogAnimation()
	}

	private fun bindCloseListener(binding: TouchImageBinding) {
		binding.button.setOnClickListener {
			handleCloseClick()
		}
	}

	private fun loadZoomImage(imageView: TouchImageView) {
		imageView.loadImage(imageUrl)
	}

	private fun handleCloseClick() {
		dismissDialog()
	}

	/**
	 * Coil loads the image asynchronously into this view, and the placeholder shows until the
	 * image arrives.
	 */
	private fun TouchImageView.loadImage(picPath: String) = Coil.imageLoader(context)
		.enqueue(
			ImageRequest
				.Builder(context)
				.data(picPath)
				.target(this)
				.placeholder(DrawableIds.zoomImageDrawable)
				.build(),
		)

	private fun dismissDialog() {
		// cancel() fires the cancel listeners and then dismisses the dialog.
		requireDialog().cancel()
	}

	companion object {
		private const val IMAGE_URL = "imageUrl"
		/**
		 * This is the only shown way to supply IMAGE_URL; without it imageUrlArgument throws.
		 */
		fun newInstance(imageUrl: String) = ZoomImageDialogFragment().apply {
			arguments = buildArguments(imageUrl)
		}

		private fun buildArguments(imageUrl: String) = Bundle().apply {
			putString(IMAGE_URL, imageUrl)
		}
	}
}
