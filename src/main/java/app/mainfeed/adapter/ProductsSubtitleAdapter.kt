/*
 * Shows a products-subtitle feed item in a RecyclerView row through Compose: each holder owns one
 * ComposeView, and each bind sets its content to the item's text, drawn by ProductsSubtitleText
 * inside ContentSurface.
 */
package app.mainfeed.adapter

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import app.ui.typography.ContentSurface
import components.ProductsSubtitleText
import delegates.AdapterDelegate
import org.fenvanix.screens.mainfeed.FeedSection as MainFeedSection

internal class ProductsSubtitleAdapter : AdapterDelegate<ProductsSubtitleAdapter.ProductsSubtitleViewHolder, MainFeedSection.Subtitle.ProductsSubtitle> {
    override fun createViewHolder(parent: ViewGroup): ProductsSubtitleViewHolder {
        val composeView = ComposeView(parent.context)
        return ProductsSubtitleViewHolder(composeView)
    }

    override fun bindViewHolder(
        holder: ProductsSubtitleViewHolder,
        position: Int,
        item: MainFeedSection.Subtitle.ProductsSubtitle
    ) {
        holder.composeView.setContent {
            ContentSurface {
                ProductsSubtitleText(item.text)
            }
        }
    }

    /**
     * The ComposeView is both the row's item view and the field that bind uses, so calling
     * setContent on it changes what the row draws.
     */
    class ProductsSubtitleViewHolder(val composeView: ComposeView) : RecyclerView.ViewHolder(composeView)
}
