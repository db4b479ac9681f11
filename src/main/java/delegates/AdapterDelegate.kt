package delegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Creates and binds the view holders for one item class of a DelegatingAdapter.
 */
interface AdapterDelegate<VH : RecyclerView.ViewHolder, T> {
    fun createViewHolder(viewGroup: ViewGroup): VH

    fun bindViewHolder(viewHolder: VH, position: Int, item: T)
}

/**
 * Told each time one of its holders is attached to the window, with the item it shows.
 */
interface ViewHolderBinder<VH : RecyclerView.ViewHolder, T> {
    fun onBindAutoScroll(viewHolder: VH, position: Int, item: T)
}

/**
 * Told each time one of its holders leaves the window. position is null when the holder no
 * longer stands for an item of the adapter.
 */
interface ViewDetachDelegate<VH : RecyclerView.ViewHolder, T> {
    fun onViewDetached(viewHolder: VH, position: Int?)
}

/**
 * Told when the item view of one of its holders is clicked.
 */
interface ItemClickListener<VH : RecyclerView.ViewHolder, T> {
    fun onItemClick(viewHolder: VH, position: Int, item: T)
}
