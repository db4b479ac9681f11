/*
 * Hides a shimmer when a Coil image request finishes, with one layout for failure and one for
 * success; start and cancel leave the shimmer as it is.
 */
package screens.product.adapter

import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.facebook.shimmer.ShimmerFrameLayout

// Ends the shimmer of the image container once loading has finished.
internal class ImageLoadListener(
    private val errorLayout: ShimmerFrameLayout,
    private val successLayout: ShimmerFrameLayout,
) : ImageRequest.Listener {
    override fun onStart(request: ImageRequest) = Unit
    override fun onCancel(request: ImageRequest) = Unit
    /**
     * Each outcome hides only its own layout; AlternativeDelegate passes the same container for
     * both.
     */
    override fun onError(request: ImageRequest, result: ErrorResult) {
        errorLayout.hideShimmer()
    }

    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
        successLayout.hideShimmer()
    }
}
