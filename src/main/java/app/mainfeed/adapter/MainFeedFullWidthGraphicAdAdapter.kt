/*
 * Shows full-width graphic ad banners in the feed through Compose: each new view holder wraps a
 * fresh ComposeView, and binding fills it with the FullWidthGraphicAd composable, handing over the
 * item together with the click and load-error callbacks.
 */
package app.mainfeed.adapter

import delegates.AdapterDelegate
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import org.fenvanix.screens.mainfeed.FeedSection
import ui.holder.ComposeViewHolder

class MainFeedFullWidthGraphicAdAdapter(
    private val graphicAdFullWidthClickListener: (FeedSection.Banner.FullWidthGraphicAd) -> Unit,
    private val graphicAdFullWidthLoadErrorListener: (FeedSection.Banner.FullWidthGraphicAd) -> Unit
) : AdapterDelegate<ComposeViewHolder, FeedSection.Banner.FullWidthGraphicAd> {
    override fun createViewHolder(viewGroup: ViewGroup): ComposeViewHolder {
        val composeView = ComposeView(viewGroup.context)
        return ComposeViewHolder(composeView)
    }

    override fun bindViewHolder(
        viewHolder: ComposeViewHolder,
        position: Int,
        item: FeedSection.Banner.FullWidthGraphicAd
    ) {
        // setContent replaces whatever composition a recycled holder showed before, so each bind
        // shows only the current item.
        viewHolder.composeView.setContent {
            FullWidthGraphicAd(
                item,
                graphicAdFullWidthClickListener,
                graphicAdFullWidthLoadErrorListener
            )
        }
    }
}
