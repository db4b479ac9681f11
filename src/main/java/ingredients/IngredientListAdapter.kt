/*
 * Delegating adapter that mixes UserIngredient rows with FooterPanelBinding rows, each drawn by
 * its registered delegate. The item list lives in the delegate manager and is edited in place,
 * with the matching notify call after each change.
 */
package ingredients

import android.content.Context
import app.ingredient.UserIngredient
import delegates.DelegatingAdapter
import screens.product.adapter.FooterPanelBinding
import screens.product.adapter.TextSectionAdapter

class IngredientListAdapter(
    context: Context,
    data: List<Any>,
    onIngredientClickListener: (UserIngredient) -> Unit
) : DelegatingAdapter<Any>(data.toMutableList()) {

    init {
        val manager = delegatesManager!!
        // Registers one delegate per item class; the manager's view type for each class comes from
        // this registration.
        manager.addDelegate(UserIngredient::class.java, IngredientDelegate(context, onIngredientClickListener))
        manager.addDelegate(FooterPanelBinding::class.java, TextSectionAdapter(context))
    }

    /**
     * A getter, so every access reads the manager's current list. The cast allows in-place edits.
     */
    private val items get() = delegatesManager.items as MutableList<Any?>

    /**
     * Replaces every row; notifyChanged tells the list to redraw them.
     */
    fun setItems(data: List<Any>, notifyChanged: Boolean) {
        items.clear()
        items.addAll(data)
        if (notifyChanged) notifyDataSetChanged()
    }

    fun removeItem(item: Any) {
        // Only the first equal item is removed. An absent item leaves both the list and the
        // adapter untouched.
        val position = items.indexOf(item)
        if (position >= 0) {
            items.removeAt(position)
            notifyItemRemoved(position)
        }
    }
}
