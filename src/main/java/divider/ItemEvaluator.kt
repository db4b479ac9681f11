/*
 * Decides, per adapter position, whether a divider follows that item.
 */
package divider

import androidx.recyclerview.widget.RecyclerView

interface ItemEvaluator {
    fun shouldDivide(forPosition: Int, adapter: RecyclerView.Adapter<*>?): Boolean
}
