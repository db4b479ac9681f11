/*
 * DiffUtil callback for EAN lists. Items match when their strings are equal, and matching items
 * always count as unchanged, because an EAN has no other content.
 */
package app.scanner

import androidx.recyclerview.widget.DiffUtil

class ProductsDiffCallback(
    private val oldList: List<String>,
    private val newList: List<String>
) : DiffUtil.Callback() {

    override fun getNewListSize() = newList.size

    override fun getOldListSize() = oldList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldList[oldItemPosition] == newList[newItemPosition]

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) = true
}
