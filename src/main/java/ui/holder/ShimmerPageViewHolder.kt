/*
 * A holder for a shimmer loading page that exposes the shimmer container and its placeholder views
 * under page-specific names, for example subtitleText as categoryTextView and footerText as
 * ratingTextView.
 */
package ui.holder

import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ShimmerLoadingBinding3
import com.facebook.shimmer.ShimmerFrameLayout

class ShimmerPageViewHolder(binding: ShimmerLoadingBinding3) : RecyclerView.ViewHolder(binding.root) {
	val shimmerContainer: ShimmerFrameLayout = binding.shimmerLayout

	val pageImage: ComposeView = binding.composeView
	val categoryTextView: TextView = binding.subtitleText
	val headlineTextView: TextView = binding.titleText
	val categoryIcon: ImageView = binding.imageView
	val ratingTextView: TextView = binding.footerText
}
