/*
 * Holds the views of one item layout in two parallel groups, exposed as productWithoutBadge and
 * productWithBadge. Each group has a name, an image, an image shimmer, a score progress and a
 * score value, and only the badged group adds badgeImage.
 */
package app.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ShimmerItemBinding

class ProductViewHolder(binding: ShimmerItemBinding) : RecyclerView.ViewHolder(binding.root) {

    val productWithoutBadge: View = binding.contentLayout
    val productName = binding.titleText
    val productImage = binding.thumbnail
    val scoreProgress = binding.progressTop
    val scoreValue = binding.priceText

    val productImageShimmer = binding.shimmerBody

    val productWithBadge: View = binding.footerLayout
    val productNameWithBadge = binding.subtitleText
    val productImageWithBadge = binding.icon
    val scoreProgressWithBadge = binding.progressBottom
    val scoreValueWithBadge = binding.labelText

    val productImageShimmerWithBadge = binding.shimmerTitle
    val badgeImage = binding.badge
}
