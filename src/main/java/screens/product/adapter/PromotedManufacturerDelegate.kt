/*
 * Supplies a list row for a promoted manufacturer cell. Each holder wraps a bare ComposeView, and
 * binding renders the cell inside ContentSurface, passing along the click callback and exception
 * logger given to the constructor.
 */
package screens.product.adapter

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.product.promoted.PromotedManufacturerView as renderPromotedManufacturer
import delegates.AdapterDelegate
import app.crashlytics.ExceptionLogger
import org.fenvanix.api.model.promotedManufacturerCell.PromotedManufacturerCell
import app.ui.typography.ContentSurface
import ui.holder.ComposeViewHolder

class PromotedManufacturerDelegate(
    private val exceptionLogger: ExceptionLogger,
    private val promotedManufacturerClickListener: (PromotedManufacturerCell) -> Unit,
) : AdapterDelegate<ComposeViewHolder, PromotedManufacturerCell> {

    override fun createViewHolder(viewGroup: ViewGroup): ComposeViewHolder {
        val view = ComposeView(viewGroup.context)
        return ComposeViewHolder(view)
    }

    override fun bindViewHolder(
        viewHolder: ComposeViewHolder,
        position: Int,
        item: PromotedManufacturerCell,
    ) {
        // setContent replaces whatever a recycled holder showed before, so each bind draws only
        // the current item.
        viewHolder.composeView.setContent {
            ContentSurface {
                renderPromotedManufacturer(
                    cell = item,
                    promotedManufacturerClickListener = promotedManufacturerClickListener,
                    exceptionLogger = exceptionLogger,
                )
            }
        }
    }
}
