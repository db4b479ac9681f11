/*
 * Binds a related-page card in one of two layouts held by the same view holder: a default card, or
 * a big card with an optional badge. bindViewHolder picks the layout from the page's cell type. It
 * then fills the title, the first tag's category, the image and a formatted rating, shows the
 * chosen container and hides the other. Taps on the card call onClickListener, while onItemClick
 * reports the item to onRelatedPageViewedListener.
 */
package screens.product.adapter

import delegates.AdapterDelegate
import delegates.ItemClickListener
import android.view.View
import android.view.ViewGroup
import app.extensions.makeGone
import app.extensions.makeVisible
import imagesize.ImageSize
import org.fenvanix.api.model.ProductRelatedPage
import app.product.promoted.BadgePopular
import app.ui.typography.ContentSurface
import app.product.viewholder.ProductRelatedPageHolder

class ProductRelatedPageAdapter(
    private val onClickListener: (ProductRelatedPage) -> Unit,
    private val onRelatedPageViewedListener: (ProductRelatedPage) -> Unit,
) : AdapterDelegate<ProductRelatedPageHolder, ProductRelatedPage>, ItemClickListener<ProductRelatedPageHolder, ProductRelatedPage> {

    override fun createViewHolder(viewGroup: ViewGroup): ProductRelatedPageHolder {
        return ProductRelatedPageHolder.create(viewGroup)
    }

    override fun bindViewHolder(
        viewHolder: ProductRelatedPageHolder,
        position: Int,
        relatedPage: ProductRelatedPage,
    ) {
        // Only ImageSize.DEFAULT gets the default layout, and every other cell type uses the big
        // layout.
        if (relatedPage.cellType == ImageSize.DEFAULT) {
            setRelatedPageDefaultView(viewHolder, relatedPage)
        } else {
            setRelatedPageBigView(viewHolder, relatedPage)
        }
    }

    private fun setRelatedPageDefaultView(
        holder: ProductRelatedPageHolder,
        relatedPage: ProductRelatedPage,
    ) {
        holder.relatedPageImage.setContent {
            ContentSurface {
                holder.showImage(relatedPage.image.url)
            }
        }

        // Only the first tag is used. With no tags, both the name and the image url are passed as
        // null.
        holder.bindSubcategory(
            relatedPage.tags.firstOrNull()?.name,
            relatedPage.tags.firstOrNull()?.image?.url
        )
        holder.setRatingBigText(relatedPage.title)
        holder.relatedPageDefault.setOnClickListener { onClickListener.invoke(relatedPage) }

        // Holders are recycled, so the other layout must be hidden explicitly, or a holder last
        // bound as big would show both cards.
        showFirstHideSecond(holder.relatedPageDefault, holder.relatedPageBig)

        val ratingText = NumberTextFormatter.formatValue(
            holder.relatedPageDefault.getContext(),
            relatedPage.statistics.ratingAvg,
            relatedPage.statistics.ratingCount
        )
        // An empty formatted rating hides the label instead of leaving empty or stale text from an
        // earlier bind.
        if (ratingText.isNotEmpty()) {
            holder.ratingTextView.makeVisible()
            holder.ratingTextView.text = ratingText
        } else {
            holder.ratingTextView.makeGone()
        }
    }

    private fun setRelatedPageBigView(
        holder: ProductRelatedPageHolder,
        relatedPage: ProductRelatedPage,
    ) {
        holder.relatedPageBigImage.setContent {
            ContentSurface {
                // The big image also forwards taps to onClickListener through its own callback, in
                // addition to the view listeners set below.
                holder.showBigImage(relatedPage.image.url) {
                    onClickListener.invoke(relatedPage)
                }
            }
        }

        // Without a badge the view is hidden, so a recycled holder never keeps the badge of an
        // earlier page.
        if (relatedPage.badge != null) {
            holder.badgePopular.setContent {
                ContentSurface {
                    BadgePopular(
                        relatedPage.badge.text,
                        relatedPage.badge.textColor,
                        relatedPage.badge.backgroundColor,
                    )
                }
            }
            // A positive Z translation raises the badge above siblings with lower elevation, so it
            // draws over the image.
            holder.badgePopular.translationZ = 1f
            holder.badgePopular.makeVisible()
        } else {
            holder.badgePopular.makeGone()
        }

        holder.bindCategory(
            relatedPage.tags.firstOrNull()?.name,
            relatedPage.tags.firstOrNull()?.image?.url
        )
        holder.setRatingText(relatedPage.title)

        holder.relatedPageBig.setOnClickListener { onClickListener.invoke(relatedPage) }
        holder.relatedPageBigImage.setOnClickListener { onClickListener.invoke(relatedPage) }

        showFirstHideSecond(holder.relatedPageBig, holder.relatedPageDefault)
        val ratingText = NumberTextFormatter.formatValue(
            holder.relatedPageDefault.getContext(),
            relatedPage.statistics.ratingAvg,
            relatedPage.statistics.ratingCount
        )
        // The same empty-text rule as the default layout, applied to the big rating label.
        if (ratingText.isNotEmpty()) {
            holder.ratingBigTextView.makeVisible()
            holder.ratingBigTextView.text = ratingText
        } else {
            holder.ratingBigTextView.makeGone()
        }
    }

    /**
     * Makes the first view visible and the second gone. Both layouts are switched this way on
     * every bind.
     */
    private fun showFirstHideSecond(visibleView: View, hiddenView: View) {
        visibleView.makeVisible()
        hiddenView.makeGone()
    }

    /**
     * Called with a bound item, this only reports the page as viewed and does not open it; the
     * view click listeners do that.
     */
    override fun onItemClick(
        viewHolder: ProductRelatedPageHolder,
        position: Int,
        item: ProductRelatedPage,
    ) {
        onRelatedPageViewedListener.invoke(item)
    }
}
