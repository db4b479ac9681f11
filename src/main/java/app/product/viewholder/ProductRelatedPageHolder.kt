/*
 * Binds one related-page list row, built only through create, which inflates the binding against
 * the parent. Callers fill it by calling bindCategory or bindSubcategory for text and icon, the
 * two rating setters, and by hosting showImage or showBigImage in the exposed ComposeViews.
 * showImage links the Compose load back to the View layer: a finished load stops
 * pageImageShimmerContainer's shimmer, and a successful one also calls makeVisible on
 * relatedPageImage.
 */
package app.product.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.compose2.noRippleClickable
import app.databinding.ProductRelatedPageBinding as ShimmerListBinding
import app.extensions.makeVisible
import org.fenvanix.R
import coil.compose.AsyncImage
import coil.imageLoader
import coil.request.ImageRequest
import com.facebook.shimmer.ShimmerFrameLayout
import ui.layout.Dimensions

/**
 * Private, so rows come only from create; the binding stays private and is reached through the
 * properties and bind methods below.
 */
class ProductRelatedPageHolder private constructor(
    private val binding: ShimmerListBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Draws the small rounded image; Coil shows product_image_placeholder while loading and on
     * failure, and the callbacks act on this holder's relatedPageImage and
     * pageImageShimmerContainer.
     */
    @Composable
    fun showImage(
        imageUrl: String
    ) {
        // The border only draws an outline; the clip is what cuts the surface content to a rounded
        // shape.
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp)
                .border(
                    width = dimensionResource(R.dimen.border),
                    shape = RoundedCornerShape(spacing),
                    color = colorResource(R.color.border2)
                )
                .clip(RoundedCornerShape(Dimensions.defaultSize))
        ) {
            // onError only stops the shimmer and never calls makeVisible, so after a failed load
            // relatedPageImage keeps whatever visibility it had.
            AsyncImage(
                model = imageUrl,
                contentDescription = "",
                placeholder = painterResource(R.drawable.product_image_placeholder),
                error = painterResource(R.drawable.product_image_placeholder),
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(Dimensions.defaultSize)),
                onSuccess = {
                    pageImageShimmerContainer.stopShimmer()
                    relatedPageImage.makeVisible()
                },
                onError = {
                    pageImageShimmerContainer.stopShimmer()
                }
            )
        }
    }

    /**
     * Draws the wide image and forwards taps to onClickListener through noRippleClickable.
     */
    @Composable
    fun showBigImage(
        imageUrl: String,
        onClickListener: () -> Unit
    ) {
        // Padding comes before aspectRatio, so the ratio holds for the inner box: in a 360dp
        // parent, 16dp per side leaves 328dp wide and 164dp tall, making the Surface 188dp tall.
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 16.dp,
                    end = 16.dp,
                    top = 16.dp,
                    bottom = 8.dp
                )
                .aspectRatio(2f)
                .border(
                    width = dimensionResource(R.dimen.border),
                    shape = RoundedCornerShape(spacing),
                    color = colorResource(R.color.border2)
                )
                .clip(RoundedCornerShape(Dimensions.defaultSize))
        ) {
            // ContentScale.Inside only shrinks an image larger than the box and never enlarges a
            // smaller one; no shimmer is stopped here.
            AsyncImage(
                model = imageUrl,
                contentDescription = "",
                placeholder = painterResource(R.drawable.product_image_placeholder),
                error = painterResource(R.drawable.product_image_placeholder),
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(shape = RoundedCornerShape(Dimensions.defaultSize))
                    .noRippleClickable {
                        onClickListener()
                    },
                onSuccess = {
                    relatedPageImage.makeVisible()
                },
                contentScale = ContentScale.Inside
            )
        }
    }


    /**
     * Sets the title and starts an asynchronous Coil load into categoryIcon; ic_placeholder shows
     * until the image arrives, and again if the load fails.
     */
    fun bindCategory(title: String?, imageUrl: String?) {
        binding.titleText.text = title
        val imageView = binding.categoryIcon
        val imageLoader = imageView.context.imageLoader
        val request = ImageRequest.Builder(imageView.context)
            .data(imageUrl)
            .target(imageView)
            .placeholder(R.drawable.ic_placeholder)
            .error(R.drawable.ic_placeholder)
            .build()
        imageLoader.enqueue(request)
    }

    /**
     * Same load into the same categoryIcon as bindCategory, but the text goes to subtitleText,
     * leaving titleText untouched.
     */
    fun bindSubcategory(title: String?, imageUrl: String?) {
        binding.subtitleText.text = title
        val imageView = binding.categoryIcon
        val imageLoader = imageView.context.imageLoader
        val request = ImageRequest.Builder(imageView.context)
            .data(imageUrl)
            .target(imageView)
            .placeholder(R.drawable.ic_placeholder)
            .error(R.drawable.ic_placeholder)
            .build()
        imageLoader.enqueue(request)
    }

    val relatedPageImage: ComposeView = binding.relatedPageImage
    val pageImageShimmerContainer: ShimmerFrameLayout = binding.pageImageShimmerContainer
    val relatedPageBigImage: ComposeView = binding.relatedPageBigImage
    val relatedPageDefault: ConstraintLayout = binding.relatedPageDefault
    val relatedPageBig: ConstraintLayout = binding.relatedPageBig
    val badgePopular: ComposeView = binding.badgePopular
    /**
     * Writes the binding's valueText; the big counterpart writes noteText, and neither touches
     * ratingTextView or ratingBigTextView.
     */
    fun setRatingText(value: String) {
        binding.valueText.text = value
    }

    fun setRatingBigText(value: String) {
        binding.noteText.text = value
    }

    val ratingTextView: TextView = binding.ratingTextView
    val ratingBigTextView: TextView = binding.ratingBigTextView

    companion object {
        /**
         * Inflates with attachToRoot false: the parent supplies layout params, and RecyclerView
         * adds the row itself.
         */
        fun create(viewGroup: ViewGroup): ProductRelatedPageHolder {
            val inflater = LayoutInflater.from(viewGroup.context)
            return ProductRelatedPageHolder(
                ShimmerListBinding.inflate(
                    inflater,
                    viewGroup,
                    false
                )
            )
        }
    }
}
