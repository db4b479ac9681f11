/*
 * Shows a feed title that has a button beside it, using a view-based layout with two labels.
 * Binding writes the item's text and button text into the labels. A button click sends the bound
 * item to the callback given at construction.
 */
package app.mainfeed.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TwoLabelBinding
import delegates.AdapterDelegate
import app.extensions.layoutInflater
import org.fenvanix.screens.mainfeed.FeedSection.PagesTitleWithButton

class MainFeedTitleButtonAdapter(
    private val onMainFeedTitleButtonClickListener: (PagesTitleWithButton) -> Unit,
) : AdapterDelegate<MainFeedTitleButtonAdapter.MainFeedTitleButtonViewHolder, PagesTitleWithButton> {

    override fun createViewHolder(viewGroup: ViewGroup): MainFeedTitleButtonViewHolder {
        return MainFeedTitleButtonViewHolder(TwoLabelBinding.inflate(viewGroup.layoutInflater, viewGroup, false))
    }

    override fun bindViewHolder(viewHolder: MainFeedTitleButtonViewHolder, position: Int, item: PagesTitleWithButton) {
        viewHolder.titleView.text = item.text
        viewHolder.buttonView.text = item.buttonText
        // The listener is set again on every bind, so a recycled button reports the item it now
        // shows and not an earlier one.
        viewHolder.buttonView.setOnClickListener { onTitleButtonClick(item, it) }
    }

    private fun onTitleButtonClick(item: PagesTitleWithButton, view: View) {
        onMainFeedTitleButtonClickListener.invoke(item)
    }

    /**
     * Both labels are looked up from the binding once per holder, so binds reuse them. The first
     * label holds the title and the second acts as the button.
     */
    class MainFeedTitleButtonViewHolder(binding: TwoLabelBinding) : RecyclerView.ViewHolder(binding.root) {

        val titleView: TextView = binding.firstLabel

        val buttonView: TextView = binding.secondLabel
    }
}
