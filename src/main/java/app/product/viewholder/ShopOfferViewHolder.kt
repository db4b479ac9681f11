/*
 * Row for one shop offer, exposing a linear item layout's views under shop names; the price is a
 * ComposeView that callers fill with Compose content.
 */
package app.product.viewholder

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LinearItemBinding

class ShopOfferViewHolder(
    binding: LinearItemBinding
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * The badge text is titleText inside contentLayout, and the buy button is the subtitleText
     * view.
     */
    val shopLogo: ImageView = binding.imageView
    val shopName: TextView = binding.noteText
    val priceView: ComposeView = binding.composeView
    val buyButton: TextView = binding.subtitleText
    val shopContainer: ConstraintLayout = binding.infoLayout
    val badgeText: TextView = binding.titleText
    val badgeContainer: LinearLayout = binding.contentLayout
}
