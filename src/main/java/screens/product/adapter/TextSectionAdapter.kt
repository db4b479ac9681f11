package screens.product.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import delegates.AdapterDelegate

/** A list section that shows one text, from the string resource of its item. */
class TextSectionAdapter(private val context: Context) : AdapterDelegate<RecyclerView.ViewHolder, FooterPanelBinding> {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = object : RecyclerView.ViewHolder(TextView(context)) {}
    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int, item: FooterPanelBinding) {
        (viewHolder.itemView as TextView).setText(item.textRes)
    }
}
