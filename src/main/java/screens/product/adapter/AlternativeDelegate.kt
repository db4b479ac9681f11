/*
 * Binds one alternative product into a list row: its name, a score bar, a score badge in the
 * score's color, and an image loaded asynchronously behind a shimmer. createViewHolder inflates
 * the row layout and caches its child views in AlternativeViewHolder, and bindViewHolder fills
 * them for each item. Clicks on the row and clicks on the image container go to two separate
 * callbacks passed in the constructor. The shimmer starts when the image request is queued, and
 * ImageLoadListener stops it when that load succeeds or fails.
 */
package screens.product.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProductAlternativeItemBinding as ShimmerLoadingBinding
import app.extensions.layoutInflater
import app.resources2.DimenIds
import app.resources2.DrawableIds
import app.resources2.StringIds
import coil.imageLoader
import coil.request.ImageRequest
import com.facebook.shimmer.ShimmerFrameLayout
import delegates.AdapterDelegate
import screens.product.adapter.RoundedDrawables as RoundedDrawableFactory
import screens.product.adapter.ScoreProgressBarStyler as ScoreProgressHelper
import org.fenvanix.api.model.BaseProductInfo

internal class AlternativeDelegate(
    private val onAlternativeClickListener: (BaseProductInfo) -> Unit,
    private val onAlternativeImageClickListener: (BaseProductInfo) -> Unit,
) : AdapterDelegate<AlternativeDelegate.AlternativeViewHolder, BaseProductInfo> {
    /**
     * The shimmer starts before the request is queued, so the container animates while the load is
     * pending. enqueue returns at once, and the image reaches imageView later, with the
     * placeholder shown until then.
     */
    private fun loadImage(shimmerLayout: ShimmerFrameLayout, imageView: ImageView, imageUrl: String) {
        shimmerLayout.showShimmer(true)
        // Uses the shared Coil loader taken from the view's context instead of building a loader
        // for each row.
        val imageLoader = imageView.context.imageLoader
        val imageRequest = ImageRequest.Builder(imageView.context)
            .data(imageUrl)
            .target(imageView)
            .placeholder(DrawableIds.img_placeholder)
            .listener(ImageLoadListener(shimmerLayout, shimmerLayout))
            .build()
        imageLoader.enqueue(imageRequest)
    }

    /**
     * Forwards only the item to the callback. The clicked view is not passed on.
     */
    private fun onAlternativeClick(alternative: BaseProductInfo, view: View) = onAlternativeClickListener.invoke(alternative)
    private fun onAlternativeImageClick(alternative: BaseProductInfo, view: View) = onAlternativeImageClickListener.invoke(alternative)
    override fun createViewHolder(parent: ViewGroup): AlternativeViewHolder {
        val layoutInflater = parent.layoutInflater
        val binding = ShimmerLoadingBinding.inflate(layoutInflater, parent, false)
        return AlternativeViewHolder(binding)
    }

    /**
     * Listeners are set again on every bind and replace those of the item a recycled holder showed
     * before, so a click reports the item now on screen.
     */
    override fun bindViewHolder(holder: AlternativeViewHolder, position: Int, alternative: BaseProductInfo) {
        holder.alternativeNameText.text = alternative.name
        holder.itemView.setOnClickListener { onAlternativeClick(alternative, it) }

        ScoreProgressHelper.setScore(
            scoreProgressBar = holder.scoreProgressBar,
            score = alternative.score.value,
            max = alternative.score.max,
            color = alternative.score.color,
        )
        with(holder.scoreValueText) {
            // The score_points format receives the value and then the max; for example, a score of
            // 7 out of 10 is passed as 7, 10.
            text = context.getString(
                StringIds.score_points,
                alternative.score.value,
                alternative.score.max,
            )
            // The badge background is rebuilt on each bind in the score's color; getDimension
            // returns the corner radius in pixels.
            background = RoundedDrawableFactory.createRoundedDrawable(
                color = alternative.score.color,
                radius = context.resources.getDimension(DimenIds.score_corner_radius),
            )
        }
        // Taps on the image container go to the image callback, and taps elsewhere on the row
        // reach the itemView listener set above.
        holder.shimmerContainer.setOnClickListener { onAlternativeImageClick(alternative, it) }
        loadImage(holder.shimmerContainer, holder.alternativeImage, alternative.image.url)
    }

    /**
     * Looks up the child views once, when the holder is created, so binding does not repeat those
     * lookups while scrolling.
     */
    class AlternativeViewHolder(binding: ShimmerLoadingBinding) : RecyclerView.ViewHolder(binding.root) {
        val alternativeNameText: TextView = binding.alternativeNameText
        val scoreProgressBar: ProgressBar = binding.scoreProgressBar
        val scoreValueText: TextView = binding.scoreValueText
        val shimmerContainer: ShimmerFrameLayout = binding.alternativeImageShimmerContainer
        val alternativeImage: ImageView = binding.alternativeImage
    }
}
