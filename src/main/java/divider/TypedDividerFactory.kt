/*
 * Converts item classes into view type ids through the DelegateManager. It then builds a divider
 * with default insets that appears only between consecutive items of those types.
 */
package divider

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import delegates.DelegateManager

class TypedDividerFactory {
    private val decorationFactory: DividerFactory = DividerFactory()

    fun <X> createTypedDivider(context: Context,
                               layoutManager: LinearLayoutManager,
                               typeManager: DelegateManager<X>,
                               vararg classes: Class<out X>): RecyclerView.ItemDecoration {
        // A set, so classes that map to the same view type are stored once, and lookups stay cheap
        // during drawing.
        val typesToDrawDivideOn = HashSet<Int>()

        for (type in classes) {
            val viewType = typeManager.viewTypeOf(type)
            typesToDrawDivideOn.add(viewType)
        }

        return decorationFactory.createDivider(context, layoutManager, typesToDrawDivideOn)
    }
}
