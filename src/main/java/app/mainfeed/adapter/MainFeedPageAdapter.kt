/*
 * Binds a feed page entry into a shimmer-loading layout: it loads the category icon with Coil,
 * fills the category, rating and headline texts, renders the page image through Compose, and
 * reports taps on the whole row through the click callback.
 */
package app.mainfeed.adapter

import delegates.AdapterDelegate
import screens.product.adapter.NumberTextFormatter
import android.view.ViewGroup
import app.databinding.ShimmerLoadingBinding3 as ShimmerLoadingBinding
import app.extensions.layoutInflater
import app.extensions.makeGone
import app.extensions.makeVisible
import app.ui.typography.ContentSurface
import coil.imageLoader
import coil.request.ImageRequest
import components.PageItem
import org.fenvanix.R
import org.fenvanix.screens.mainfeed.FeedSection
import ui.holder.ShimmerPageViewHolder

class MainFeedPageAdapter(
    private val pageClickListener: (FeedSection.Page) -> Unit
) : AdapterDelegate<ShimmerPageViewHolder, FeedSection.Page> {
    override fun createViewHolder(viewGroup: ViewGroup): ShimmerPageViewHolder {
        val binding = ShimmerLoadingBinding.inflate(viewGroup.layoutInflater, viewGroup, false)
        return ShimmerPageViewHolder(binding)
    }

    override fun bindViewHolder(viewHolder: ShimmerPageViewHolder, position: Int, item: FeedSection.Page) {
        val iconView = viewHolder.categoryIcon
        // Placeholder and error use the same drawable, so a missing iconImage, whose url is then
        // null, or a failed load both end on the placeholder.
        iconView.context.imageLoader.enqueue(
            ImageRequest.Builder(iconView.context)
                .data(item.iconImage?.url)
                .target(iconView)
                .placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.ic_placeholder)
                .build()
        )
        viewHolder.categoryTextView.text = item.categoryName
        // The formatter turns the average and count into text; an empty result hides the rating
        // view with makeGone so it takes no space, and both branches set visibility because a
        // recycled holder may still carry the previous item's state.
        NumberTextFormatter.formatValue(viewHolder.categoryIcon.context, item.ratingAvg, item.ratingCount).run {
            if (length > 0) {
                viewHolder.ratingTextView.makeVisible()
                viewHolder.ratingTextView.text = this
            } else {
                viewHolder.ratingTextView.makeGone()
            }
        }
        viewHolder.headlineTextView.text = item.title
        // The page image is a Compose view inside the holder; PageItem receives the image URL and
        // the holder itself.
        viewHolder.pageImage.setContent {
            ContentSurface {
                PageItem(item.imageUrl, viewHolder)
            }
        }

        // The listener is set on itemView, so a tap anywhere in the row reports the item.
        viewHolder.itemView.setOnClickListener {
            pageClickListener.invoke(item)
        }
    }
}
