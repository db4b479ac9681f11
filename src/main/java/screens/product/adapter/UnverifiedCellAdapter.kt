/*
 * Fills the product card's unverified cell from an UnverifiedCell: background color, a remotely
 * loaded warning image, title, description and the two button labels. Both buttons call the
 * callbacks given to the constructor. Those callbacks take no arguments, so every bound cell
 * triggers the same two actions.
 */
package screens.product.adapter

import android.view.ViewGroup
import app.databinding.StatsCardBinding
import app.extensions.layoutInflater
import app.product.viewholder.ProductUnverifiedViewHolder
import coil.load
import delegates.AdapterDelegate
import org.fenvanix.R
import org.fenvanix.api.model.UnverifiedCell

/** The product card's "not verified" cell: its texts from the backend, read more and report buttons. */
class UnverifiedCellAdapter(
    private val onReadMoreButtonClickListener: () -> Unit,
    private val onReportProductButtonClickListener: () -> Unit,
) : AdapterDelegate<ProductUnverifiedViewHolder, UnverifiedCell> {

    override fun createViewHolder(viewGroup: ViewGroup) =
        ProductUnverifiedViewHolder(StatsCardBinding.inflate(viewGroup.layoutInflater, viewGroup, false))

    override fun bindViewHolder(viewHolder: ProductUnverifiedViewHolder, position: Int, item: UnverifiedCell) {
        viewHolder.root.setBackgroundColor(item.color)
        // Coil shows ic_placeholder while the url loads and also when the load fails, so the image
        // slot does not stay blank.
        viewHolder.warningImageView.load(item.image.url) {
            placeholder(R.drawable.ic_placeholder)
            error(R.drawable.ic_placeholder)
        }
        viewHolder.productUnverifiedTitle.text = item.title
        viewHolder.productUnverifiedDescription.text = item.description
        viewHolder.readMoreButton.text = item.readMoreButton.name
        // Listeners are set anew on each bind, replacing any left on a recycled holder.
        viewHolder.readMoreButton.setOnClickListener { onReadMoreButtonClickListener() }
        viewHolder.reportProductButton.text = item.reportProductButton.name
        viewHolder.reportProductButton.setOnClickListener { onReportProductButtonClickListener() }
    }
}
