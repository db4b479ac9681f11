/*
 * A RecyclerView adapter that asks its DelegateManager for each item's view type and delegate.
 * Creating, binding, clicks, attach and detach all look up the delegate by the holder's view type.
 * Which optional interfaces a delegate implements decides which of these events it receives.
 * Positions given to delegates are shifted by headerCount, so they index this adapter's own items.
 */
package delegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Shows items of mixed classes; each item is created and bound by the delegate registered in
 * delegatesManager for its class.
 */
open class DelegatingAdapter<T>(data: List<T?>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The manager keeps the list it was given, which is read for both the count and the items.
     * Changes made to that list reach the RecyclerView only through the adapter's notify calls.
     */
    val delegatesManager = DelegateManager(data)

    fun getItem(position: Int): T? = delegatesManager.items[position]

    override fun getItemCount(): Int = delegatesManager.items.size

    /**
     * Throws from DelegateManager.itemViewType when no registered class matches the item. A null
     * item matches none, so it throws too.
     */
    override fun getItemViewType(position: Int): Int = delegatesManager.itemViewType(getItem(position))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = delegatesManager.createViewHolder(parent, viewType)
        val delegate = delegatesManager.delegateFor(viewType)
        // The listener is set once per holder and reads the position at click time, because the
        // same holder may later be bound to other items.
        if (delegate is ItemClickListener<*, *>) {
            @Suppress("UNCHECKED_CAST")
            delegate as ItemClickListener<RecyclerView.ViewHolder, Any?>
            holder.itemView.setOnClickListener {
                val position = holder.itemPosition
                // Clicks are ignored while the holder has no adapter position, for example during
                // its removal.
                if (position != RecyclerView.NO_POSITION) delegate.onItemClick(holder, position, getItem(position))
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        delegatesManager.bindViewHolder(holder, position)
    }

    /** The rows a wrapping adapter (adapters.FooterAdapter) shows above these items. */
    var headerCount = 0

    /**
     * With headerCount 1 and a bindingAdapterPosition of 3, the item index is 2. NO_POSITION is
     * passed through unchanged so callers can test for it.
     */
    private val RecyclerView.ViewHolder.itemPosition
        get() = bindingAdapterPosition.let { if (it == RecyclerView.NO_POSITION) it else it - headerCount }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        val delegate = delegatesManager.delegateFor(holder.itemViewType)
        val position = holder.itemPosition
        // Only delegates implementing ViewHolderBinder hear of attaches, and only when the holder
        // still has a position.
        if (delegate is ViewHolderBinder<*, *> && position != RecyclerView.NO_POSITION) {
            @Suppress("UNCHECKED_CAST")
            (delegate as ViewHolderBinder<RecyclerView.ViewHolder, Any?>).onBindAutoScroll(holder, position, getItem(position))
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        val delegate = delegatesManager.delegateFor(holder.itemViewType)
        // Detach is reported even without a position, as null, so the delegate hears of every
        // detach of its holders.
        if (delegate is ViewDetachDelegate<*, *>) {
            @Suppress("UNCHECKED_CAST")
            (delegate as ViewDetachDelegate<RecyclerView.ViewHolder, Any?>)
                .onViewDetached(holder, holder.itemPosition.takeIf { it != RecyclerView.NO_POSITION })
        }
    }
}
