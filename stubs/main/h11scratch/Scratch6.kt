// Temporary, issue 11's branch only: a plain stand-in for a class that issues 7, 9 or 12 bring in.
// Delete stubs/main/h11scratch/ when those branches merge.
package screens.product.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import delegates.AdapterDelegate

class TextSectionAdapter(private val context: Context) : AdapterDelegate<RecyclerView.ViewHolder, FooterPanelBinding> {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = object : RecyclerView.ViewHolder(TextView(context)) {}
    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int, item: FooterPanelBinding) {
        (viewHolder.itemView as TextView).setText(item.textRes)
    }
}
