package adapters

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import delegates.DelegatingAdapter

/**
 * Shows the items of [adapter], then the footer views added here. In a grid a footer takes a whole
 * row.
 */
class FooterAdapter<T, A : DelegatingAdapter<T>>(
    layoutManager: RecyclerView.LayoutManager?,
    val adapter: A,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val footers = mutableListOf<View>()

    init {
        if (layoutManager is GridLayoutManager) {
            val itemSpans = layoutManager.spanSizeLookup
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int =
                    if (position < adapter.itemCount) itemSpans.getSpanSize(position) else layoutManager.spanCount
            }
        }
        // Changes the delegates announce on the inner adapter reach the RecyclerView through this
        // one.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() = notifyDataSetChanged()

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) =
                notifyItemRangeChanged(positionStart, itemCount)

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) =
                notifyItemRangeInserted(positionStart, itemCount)

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) =
                notifyItemRangeRemoved(positionStart, itemCount)

            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) =
                notifyItemMoved(fromPosition, toPosition)
        })
    }

    fun addFooter(view: View) {
        footers.add(view)
        notifyItemInserted(itemCount - 1)
    }

    override fun getItemCount(): Int = adapter.itemCount + footers.size

    override fun getItemViewType(position: Int): Int =
        if (position < adapter.itemCount) adapter.getItemViewType(position) else FOOTER_TYPE - (position - adapter.itemCount)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType <= FOOTER_TYPE) FooterHolder(footers[FOOTER_TYPE - viewType]) else adapter.onCreateViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is FooterHolder) adapter.onBindViewHolder(holder, position)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        if (holder !is FooterHolder) adapter.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        if (holder !is FooterHolder) adapter.onViewDetachedFromWindow(holder)
    }

    private class FooterHolder(view: View) : RecyclerView.ViewHolder(view)

    private companion object {
        /**
         * Footer n has view type FOOTER_TYPE - n, far below the delegates' types.
         */
        const val FOOTER_TYPE = Int.MIN_VALUE / 2
    }
}
