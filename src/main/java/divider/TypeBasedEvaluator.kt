/*
 * Allows a divider only between two consecutive items whose view types are both supported. A null
 * adapter, or the last position, returns false. For example, with itemCount 3, position 2 fails
 * because 3 > 3 is false.
 */
package divider

import androidx.recyclerview.widget.RecyclerView

class TypeBasedEvaluator(private val supportedTypes: Set<Int>) : ItemEvaluator {

    override fun shouldDivide(forPosition: Int, adapter: RecyclerView.Adapter<*>?): Boolean {
        return adapter
            ?.let { nonNullAdapter ->
                nonNullAdapter.itemCount > forPosition + 1 &&
                        supportedTypes.contains(nonNullAdapter.getItemViewType(forPosition)) &&
                        supportedTypes.contains(nonNullAdapter.getItemViewType(forPosition + 1))
            } ?: false
    }
}
