/*
 * Fills the product rating layout from a ProductToRate: the name, a score bar with matching text,
 * a score badge tinted with the item's score color, an underlined "rate another product" link and
 * an image loaded with Coil. The three button views are public so the fragment can attach
 * listeners to them. A shimmer over the image is stopped once the image request finishes, whether
 * it succeeds or fails.
 */
package app.rating3

import android.text.SpannableString
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import app.databinding.ProductRatingBinding
import app.feedback2.underline
import app.resources2.DimenIds
import app.resources2.DrawableIds
import app.resources2.StringIds
import coil.Coil
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.facebook.shimmer.ShimmerFrameLayout
import org.fenvanix.screens.product.data.ProductToRate
import screens.product.adapter.RoundedDrawables
import screens.product.adapter.ScoreProgressBarStyler

class ProductRatingViewHolder(private val binding: ProductRatingBinding) {

    private val productNameText: TextView = binding.productNameText
    private val scoreProgressBar: ProgressBar = binding.scoreProgressBar
    private val scoreValueText: TextView = binding.scoreValueText
    private val productImage: ImageView = binding.productImage
    private val productImageShimmerContainer: ShimmerFrameLayout = binding.productImageShimmerContainer
    val rateAnotherProductButton: TextView = binding.rateAnotherProduct
    val rateProductButton: TextView = binding.rateProductButton
    val closeButton: ImageView = binding.closeButton

    fun bind(productToRate: ProductToRate) {
        productNameText.text = productToRate.name

        // The same scoreValue and scoreMax drive the bar and the text; for value 7 and max 10 both
        // are passed as the two format arguments of the score string.
        ScoreProgressBarStyler.setScore(
                scoreProgressBar, productToRate.scoreValue, productToRate.scoreMax, productToRate.itemScoreColor
        )
        scoreValueText.text = scoreProgressBar.context.getString(
                StringIds.product_list_score_value, productToRate.scoreValue, productToRate.scoreMax
        )
        // The badge background takes the item's score color, with its corner radius read from a
        // dimension resource.
        scoreValueText.background = RoundedDrawables.createRoundedDrawable(
            color = productToRate.itemScoreColor,
            radius = scoreValueText.context.resources.getDimension(DimenIds.score_value_corner_radius)
        )

        rateAnotherProductButton.text = SpannableString(
                scoreProgressBar.context.getString(StringIds.dialog_product_rating_rate_another_product)
        ).underline

        loadProductImage(productToRate.imageUrl)
    }

    private fun loadProductImage(url: String?) {
        val imageLoader = Coil.imageLoader(productImage.context)
        // The placeholder fills the image view until the request completes.
        val request = ImageRequest.Builder(productImage.context)
            .data(url)
            .target(productImage)
            .placeholder(DrawableIds.product_image_placeholder)
            .listener(
                object : ImageRequest.Listener {
                    // Both outcomes stop the shimmer, so it ends once the request ends, whether or
                    // not an image arrived.
                    override fun onError(request: ImageRequest, result: ErrorResult) {
                        hideShimmer()
                    }

                    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                        hideShimmer()
                    }
                }
            )
            .build()
        // enqueue loads asynchronously, so bind returns before the image appears and the listener
        // runs later.
        imageLoader.enqueue(request)
    }

    private fun hideShimmer() {
        productImageShimmerContainer.hideShimmer()
    }
}
