/*
 * Wraps a delegating adapter and puts header and footer views before and after its items, shifting
 * positions by the header count in both directions. Headers and footers get view types far below
 * the inner adapter's types, and onCreateViewHolder uses those types to find the stored view by
 * index. An observer on the inner adapter passes its changes on with the header offset added. In a
 * grid, the span lookup gives inner items their own span and headers and footers the full row.
 */
package adapters

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import delegates.DelegatingAdapter

/**
 * Shows the header views added here, the items of [adapter], then the footer views added here. In
 * a grid a header or footer takes a whole row.
 */
class FooterAdapter<T, A : DelegatingAdapter<T>>(
    layoutManager: RecyclerView.LayoutManager?,
    val adapter: A,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val headers = mutableListOf<View>()
    private val footers = mutableListOf<View>()

    init {
        if (layoutManager is GridLayoutManager) {
            // The inner items keep whatever spans the lookup set before this wrapper.
            val itemSpans = layoutManager.spanSizeLookup
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // With 2 headers, position 2 asks the old lookup for inner position 0; positions 0
                // and 1, and those after the inner items, take spanCount.
                override fun getSpanSize(position: Int): Int =
                    if (position - headers.size in 0 until adapter.itemCount) itemSpans.getSpanSize(position - headers.size) else layoutManager.spanCount
            }
        }
        // Changes the delegates announce on the inner adapter reach the RecyclerView through this
        // one.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() = notifyDataSetChanged()

            // With one header, an inner change at 0 is announced at position 1.
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) =
                notifyItemRangeChanged(positionStart + headers.size, itemCount)

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) =
                notifyItemRangeInserted(positionStart + headers.size, itemCount)

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) =
                notifyItemRangeRemoved(positionStart + headers.size, itemCount)

            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) =
                notifyItemMoved(fromPosition + headers.size, toPosition + headers.size)
        })
    }

    fun addHeader(view: View) {
        headers.add(view)
        // The inner adapter is told the current offset each time a header is added.
        adapter.headerCount = headers.size
        // The new header is the last one, at index headers.size - 1.
        notifyItemInserted(headers.size - 1)
    }

    fun headerCount(): Int = headers.size

    fun addFooter(view: View) {
        footers.add(view)
        // The footer is added last, so it sits at the final position of the new count.
        notifyItemInserted(itemCount - 1)
    }

    override fun getItemCount(): Int = headers.size + adapter.itemCount + footers.size

    override fun getItemViewType(position: Int): Int = when {
        // Header 0 gets HEADER_TYPE, header 1 gets HEADER_TYPE - 1, and so on downwards.
        position < headers.size -> HEADER_TYPE - position
        position - headers.size < adapter.itemCount -> adapter.getItemViewType(position - headers.size)
        else -> FOOTER_TYPE - (position - headers.size - adapter.itemCount)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when {
        // Footer types are checked first because they are lower. FOOTER_TYPE - 1 is footer 1, and
        // types between FOOTER_TYPE and HEADER_TYPE are headers.
        viewType <= FOOTER_TYPE -> FooterHolder(footers[FOOTER_TYPE - viewType])
        viewType <= HEADER_TYPE -> FooterHolder(headers[HEADER_TYPE - viewType])
        else -> adapter.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Header and footer holders already show their view, so there is nothing to bind.
        if (holder !is FooterHolder) adapter.onBindViewHolder(holder, position - headers.size)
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
         * Header n has view type HEADER_TYPE - n and footer n FOOTER_TYPE - n, far below the
         * delegates' types.
         */
        const val HEADER_TYPE = Int.MIN_VALUE / 4
        const val FOOTER_TYPE = Int.MIN_VALUE / 2
    }
}
