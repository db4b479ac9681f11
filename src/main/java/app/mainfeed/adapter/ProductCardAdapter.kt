/*
 * Binds main-feed product cards to a shimmer-item layout that holds two variants, one with a badge
 * and one without. bindViewHolder picks the variant by whether the item has a badge image, shows
 * it and hides the other, then fills it through bindProduct; only the badge variant also loads a
 * badge image. Product images load through Coil with a listener that stops the shimmer when the
 * request ends. Card clicks pass the whole product to productClickListener, while clicks on the
 * image shimmer pass only the image URL to productImageClickListener.
 */
package app.mainfeed.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import app.databinding.ShimmerItemBinding
import app.extensions.layoutInflater
import app.home.ProductViewHolder
import coil.Coil
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.facebook.shimmer.ShimmerFrameLayout
import delegates.AdapterDelegate
import org.fenvanix.screens.mainfeed.FeedSection as MainFeedSection
import org.fenvanix.R
import screens.product.adapter.RoundedDrawables
import screens.product.adapter.ScoreProgressBarStyler

internal class ProductCardAdapter(
    private val productClickListener: (MainFeedSection.Product) -> Unit,
    private val productImageClickListener: (String) -> Unit,
) : AdapterDelegate<ProductViewHolder, MainFeedSection.Product> {

    /**
     * The badge image has a placeholder but no listener, unlike the product image.
     */
    private fun loadImage(imageView: ImageView, imageUrl: String) {
        // Coil.imageLoader returns the shared loader for the context, so every row's request goes
        // through one loader.
        val imageLoader = Coil.imageLoader(imageView.context)
        val request = ImageRequest.Builder(imageView.context)
            .data(imageUrl)
            .target(imageView)
            .placeholder(R.drawable.ic_placeholder)
            .error(R.drawable.ic_placeholder)
            .build()

        // enqueue returns at once; the loaded image, or the error drawable, is set on the target
        // view later.
        imageLoader.enqueue(request)
    }

    /**
     * The placeholder stays until the request ends, and stays if it fails. The listener calls
     * hideShimmer() on the shimmer layout on both error and success, but does nothing on start or
     * cancel.
     */
    private fun loadImageWithShimmer(shimmerLayout: ShimmerFrameLayout, imageView: ImageView, imageUrl: String) {
        val imageLoader = Coil.imageLoader(imageView.context)
        val request = ImageRequest.Builder(imageView.context)
            .data(imageUrl)
            .target(imageView)
            .placeholder(R.drawable.product_image_placeholder)
            .error(R.drawable.product_image_placeholder)
            .listener(ShimmerImageListener(shimmerLayout, shimmerLayout))
            .build()

        imageLoader.enqueue(request)
    }

    /**
     * Keeps separate layouts for error and success, but loadImageWithShimmer passes the same
     * layout for both, so that one shimmer is hidden whichever way the request ends.
     */
    private class ShimmerImageListener(
        private val errorLayout: ShimmerFrameLayout,
        private val successLayout: ShimmerFrameLayout,
    ) : ImageRequest.Listener {
        override fun onStart(request: ImageRequest) {}
        override fun onCancel(request: ImageRequest) {}
        override fun onError(request: ImageRequest, result: ErrorResult) {
            errorLayout.hideShimmer()
        }

        override fun onSuccess(request: ImageRequest, result: SuccessResult) {
            successLayout.hideShimmer()
        }
    }

    /**
     * attachToRoot is false because RecyclerView adds the row view to the parent itself.
     */
    override fun createViewHolder(parent: ViewGroup): ProductViewHolder {
        val binding = ShimmerItemBinding.inflate(parent.layoutInflater, parent, false)
        return ProductViewHolder(binding)
    }

    override fun bindViewHolder(holder: ProductViewHolder, position: Int, item: MainFeedSection.Product) {
        // A recycled holder may have shown either variant, so each bind sets both visibilities
        // before binding; with no badge, only the plain views are filled and no badge request is
        // made.
        if (item.badgeImage == null) {
            switchVisibility(holder.productWithoutBadge, holder.productWithBadge)
            bindProduct(
                item = item,
                productName = holder.productName,
                productImage = holder.productImage,
                scoreProgress = holder.scoreProgress,
                scoreValue = holder.scoreValue,
                productImageShimmer = holder.productImageShimmer,
                productView = holder.productWithoutBadge,
            )
        } else {
            switchVisibility(holder.productWithBadge, holder.productWithoutBadge)
            bindProduct(
                item = item,
                productName = holder.productNameWithBadge,
                productImage = holder.productImageWithBadge,
                scoreProgress = holder.scoreProgressWithBadge,
                scoreValue = holder.scoreValueWithBadge,
                productImageShimmer = holder.productImageShimmerWithBadge,
                productView = holder.productWithBadge,
            )
            val badge = item.badgeImage

            loadImage(holder.badgeImage, badge.url)
        }
    }

    /**
     * GONE rather than INVISIBLE, so the hidden variant takes no space in the row.
     */
    private fun switchVisibility(show: View, hide: View) {
        show.visibility = View.VISIBLE
        hide.visibility = View.GONE
    }

    /**
     * Shared by both variants, so either layout gets the same text, image, score and click setup
     * from one item.
     */
    private fun bindProduct(
        item: MainFeedSection.Product,
        productName: TextView,
        productImage: ImageView,
        scoreProgress: ProgressBar,
        scoreValue: TextView,
        productImageShimmer: ShimmerFrameLayout,
        productView: View,
    ) {
        productName.text = item.name
        loadImageWithShimmer(productImageShimmer, productImage, item.imageUrl)
        // The format string receives the score value and then the max as its two arguments, for
        // example 7 and 10.
        scoreValue.text = scoreValue.context.getString(R.string.product_score_format, item.score.value, item.score.max)
        ScoreProgressBarStyler.setScore(scoreProgress, item.score.value, item.score.max, item.score.color)
        // Listeners are set on every bind and replace the earlier ones, so a recycled view reports
        // the item it now shows.
        productView.setOnClickListener{onProductClick(item, it)}
        productImageShimmer.setOnClickListener{onImageClick(item, it)}
        // The background takes the score color, with its corner radius read from the
        // score_background_radius dimension.
        scoreValue.background = RoundedDrawables.createRoundedDrawable(item.score.color, scoreValue.context.resources.getDimension(
            R.dimen.score_background_radius
        )
        )
    }

    private fun onProductClick(item: MainFeedSection.Product, v: View?) {
        productClickListener(item)
    }

    private fun onImageClick(item: MainFeedSection.Product, v: View?) {
        productImageClickListener(item.imageUrl)
    }
}
