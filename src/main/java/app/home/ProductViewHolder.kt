package app.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ShimmerItemBinding

/**
 * Views come in two parallel sets, without and with badge. Each set has its own name, image, score
 * bar, score text and image shimmer.
 */
class ProductViewHolder(binding: ShimmerItemBinding) : RecyclerView.ViewHolder(binding.root) {

    val productWithoutBadge: View = binding.productWithoutBadge
    val productName = binding.productNameText
    val productImage = binding.productImage
    val scoreProgress = binding.scoreProgressBar
    val scoreValue = binding.scoreValueText

    val productImageShimmer = binding.productImageShimmerContainer

    val productWithBadge: View = binding.productWithBadge
    val productNameWithBadge = binding.productNameTextWithBadge
    val productImageWithBadge = binding.productImageWithBadge
    val scoreProgressWithBadge = binding.scoreProgressBarWithBadge
    val scoreValueWithBadge = binding.scoreValueTextWithBadge

    val productImageShimmerWithBadge = binding.productImageShimmerContainerWithBadge
    /**
     * badgeImage has no counterpart in the set without a badge.
     */
    val badgeImage = binding.badgeImage
}
