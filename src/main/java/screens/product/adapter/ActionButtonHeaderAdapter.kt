/*
 * Inflates a two-text header row and wires its button to one shared listener; the kind of header
 * bound decides only the button's visibility.
 */
package screens.product.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.TwoTextRowBinding
import app.product.viewholder.SectionHeaderHolder
import delegates.AdapterDelegate

/** A section header whose action button runs the given listener. */
class ActionButtonHeaderAdapter(
    private val onActionClickListener: () -> Unit,
) : AdapterDelegate<SectionHeaderHolder, HeaderSection> {

    override fun createViewHolder(viewGroup: ViewGroup) =
        SectionHeaderHolder(TwoTextRowBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false))

    override fun bindViewHolder(viewHolder: SectionHeaderHolder, position: Int, item: HeaderSection) {
        // Only a with-button header whose showButton is false hides the button; every other kind
        // shows it. Both branches set visibility, so a holder reused after a hidden header shows
        // the button again.
        viewHolder.headerButton.visibility =
            if (item is HeaderSection.MiriZoHeaderSectionWithButton && !item.showButton) View.GONE else View.VISIBLE
        viewHolder.headerButton.setOnClickListener { onActionClickListener() }
    }
}
