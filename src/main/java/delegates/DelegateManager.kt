package delegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * The items of an adapter and one delegate per item class. Each class registered gets the next
 * view type, starting at 0.
 */
class DelegateManager<T>(val items: List<T?>) {
    private val itemClasses = mutableListOf<Class<*>>()
    private val delegates = mutableListOf<AdapterDelegate<RecyclerView.ViewHolder, Any?>>()

    /**
     * Registering a class again replaces its delegate.
     */
    fun addDelegate(itemClass: Class<out T>, delegate: AdapterDelegate<*, *>) {
        @Suppress("UNCHECKED_CAST")
        delegate as AdapterDelegate<RecyclerView.ViewHolder, Any?>
        val viewType = itemClasses.indexOf(itemClass)
        if (viewType >= 0) {
            delegates[viewType] = delegate
        } else {
            itemClasses.add(itemClass)
            delegates.add(delegate)
        }
    }

    /**
     * -1 for a class that has no delegate.
     */
    fun viewTypeOf(itemClass: Class<*>): Int = itemClasses.indexOf(itemClass)

    /**
     * The delegate registered for the item's own class, else the first one registered for a
     * supertype of it.
     */
    fun itemViewType(item: T?): Int {
        val exact = item?.let { itemClasses.indexOf(it.javaClass) } ?: -1
        val viewType = if (exact >= 0) exact else itemClasses.indexOfFirst { it.isInstance(item) }
        check(viewType >= 0) { "No delegate for ${item?.javaClass}" }
        return viewType
    }

    fun delegateFor(viewType: Int): AdapterDelegate<RecyclerView.ViewHolder, Any?> = delegates[viewType]

    fun createViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        delegateFor(viewType).createViewHolder(parent)

    fun bindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        delegateFor(holder.itemViewType).bindViewHolder(holder, position, items[position])
    }
}
