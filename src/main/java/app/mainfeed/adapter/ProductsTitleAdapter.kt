/*
 * Shows a products-title feed item in a RecyclerView row through Compose, drawing its text with
 * PagesTitleText inside ContentSurface, the same composable the page-title adapter uses. Each
 * holder owns one ComposeView, and each bind replaces its content with the current item's text.
 */
package app.mainfeed.adapter

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import app.ui.typography.ContentSurface
import components.PagesTitleText
import delegates.AdapterDelegate
import org.fenvanix.screens.mainfeed.FeedSection as MainFeedSection

internal class ProductsTitleAdapter : AdapterDelegate<ProductsTitleAdapter.ProductsTitleViewHolder, MainFeedSection.Title.ProductsTitle> {
    override fun createViewHolder(parent: ViewGroup): ProductsTitleViewHolder {
        val composeView = ComposeView(parent.context)
        return ProductsTitleViewHolder(composeView)
    }

    override fun bindViewHolder(
        holder: ProductsTitleViewHolder,
        position: Int,
        item: MainFeedSection.Title.ProductsTitle
    ) {
        // setContent replaces any earlier composition left on a recycled holder.
        holder.composeView.setContent {
            ContentSurface {
                PagesTitleText(item.text)
            }
        }
    }

    class ProductsTitleViewHolder(val composeView: ComposeView) : RecyclerView.ViewHolder(composeView)
}
