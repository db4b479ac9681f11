/*
 * Hosts a Compose footer inside a plain view holder: each holder gets a new ComposeView, and
 * binding sets its content to the footer with the click callback.
 */
package screens.product.adapter

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.product.promoted.AlternativesFooterComposeView
import app.ui.typography.ContentSurface
import delegates.AdapterDelegate
import product.details.AlternativesFooter
import ui.holder.ComposeViewHolder

/** The footer under the alternatives; a tap opens the promoted product. */
class AlternativesFooterAdapter(
    private val onAlternativesFooterClick: () -> Unit,
) : AdapterDelegate<ComposeViewHolder, AlternativesFooter> {

    override fun createViewHolder(viewGroup: ViewGroup) = ComposeViewHolder(ComposeView(viewGroup.context))

    override fun bindViewHolder(viewHolder: ComposeViewHolder, position: Int, item: AlternativesFooter) {
        // The item carries nothing used here; each bind replaces the content, so the same callback
        // is set every time.
        viewHolder.composeView.setContent { ContentSurface { AlternativesFooterComposeView(onAlternativesFooterClick) } }
    }
}
