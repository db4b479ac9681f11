package ui.holder

import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ShimmerLoadingBinding3
import com.facebook.shimmer.ShimmerFrameLayout

/**
 * Exposes the shimmer container and page views taken once from the binding. The binding itself is
 * not kept as a property.
 */
class ShimmerPageViewHolder(binding: ShimmerLoadingBinding3) : RecyclerView.ViewHolder(binding.root) {
	val shimmerContainer: ShimmerFrameLayout = binding.pageImageShimmerContainer

	val pageImage: ComposeView = binding.pageImage
	val categoryTextView: TextView = binding.categoryTextView
	val headlineTextView: TextView = binding.headlineTextView
	val categoryIcon: ImageView = binding.categoryIcon
	val ratingTextView: TextView = binding.ratingTextView
}
