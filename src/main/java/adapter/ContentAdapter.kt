/*
 * Builds one row per content part, picking a layout by the part's kind and binding it on each
 * display. View types 0 to 3 come from the companion and map one to one to the four kinds of part.
 * Sources and next-item tiles send their link or item id to the click lambdas the caller passes
 * in. The holders are bare, so every bind looks the views up again through the bindings' bind
 * calls.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.content.ContentItem
import app.databinding.LinearTextsBinding
import app.databinding.SingleTextBinding
import app.databinding.TextsImageBinding
import coil.load
import org.fenvanix.R

/**
 * The parts of an info screen in their order: paragraphs (one with its image), sources, which open
 * their link, and the items to read next, which open by their id.
 */
class ContentAdapter(
    private val parts: List<ContentItem>,
    private val onSourceClick: (String) -> Unit,
    private val onNextItemClick: (String) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = parts.size

    /**
     * Chosen from the part's own class, so a part always gets the layout that onBindViewHolder
     * casts it to.
     */
    override fun getItemViewType(position: Int) = when (parts[position]) {
        is ContentItem.Paragraph -> PARAGRAPH
        is ContentItem.ParagraphWithImage -> PARAGRAPH_WITH_IMAGE
        is ContentItem.Source -> SOURCE
        is ContentItem.NextItems -> NEXT_ITEMS
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = when (viewType) {
            PARAGRAPH -> LinearTextsBinding.inflate(inflater, parent, false).rootView
            PARAGRAPH_WITH_IMAGE -> TextsImageBinding.inflate(inflater, parent, false).rootView
            // The single-text root is used as a TextView for sources; the bind step casts it.
            SOURCE -> SingleTextBinding.inflate(inflater, parent, false).root
            else -> LinearLayout(parent.context).apply { orientation = LinearLayout.VERTICAL }
        }
        // The holder keeps no fields; onBindViewHolder binds itemView again each time.
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val part = parts[position]) {
            is ContentItem.Paragraph -> LinearTextsBinding.bind(holder.itemView).run {
                firstText.text = part.header
                secondText.text = part.content
            }
            is ContentItem.ParagraphWithImage -> TextsImageBinding.bind(holder.itemView).run {
                firstText.text = part.header
                secondText.text = part.content
                // A missing or failed image shows the same placeholder, so the row never stays
                // blank.
                iconView.load(part.imageUrl) {
                    placeholder(R.drawable.ic_placeholder)
                    error(R.drawable.ic_placeholder)
                }
            }
            is ContentItem.Source -> (holder.itemView as TextView).run {
                // A source without its own text shows its link as the label.
                text = part.text ?: part.link
                setOnClickListener { onSourceClick(part.link) }
            }
            is ContentItem.NextItems -> (holder.itemView as LinearLayout).run {
                // A recycled layout still holds the rows of the part it showed before, so it is
                // emptied first; without this the rows would pile up.
                removeAllViews()
                part.nextItemList.forEach { item ->
                    addView(SingleTextBinding.inflate(LayoutInflater.from(context), this, false).root.apply {
                        text = item.name
                        setOnClickListener { onNextItemClick(item.id) }
                    })
                }
            }
        }
    }

    private companion object {
        const val PARAGRAPH = 0
        const val PARAGRAPH_WITH_IMAGE = 1
        const val SOURCE = 2
        const val NEXT_ITEMS = 3
    }
}
