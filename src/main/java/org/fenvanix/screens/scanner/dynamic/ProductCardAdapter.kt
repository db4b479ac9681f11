/*
 * Supplies one ProductCardFragment per EAN string to a ViewPager2, using each string's hash as its
 * item id so FragmentStateAdapter can keep or drop fragments as the list changes. submitProducts
 * diffs the old and new lists, swaps the contents and then dispatches the changes.
 */
package org.fenvanix.screens.scanner.dynamic

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.fragment.app.Fragment
import app.scanner.ProductsDiffCallback

class ProductCardAdapter(fragmentActivity: AppCompatActivity) : FragmentStateAdapter(fragmentActivity) {

    private val products = mutableListOf<String>()

    override fun containsItem(itemId: Long): Boolean {
        return products.any { it.hashCode().toLong() == itemId }
    }

    override fun createFragment(position: Int): Fragment {
        // The flag is true only when exactly one product is in the list.
        return ProductCardFragment.newInstance(products[position], itemCount == 1)
    }

    override fun getItemId(position: Int): Long {
        return products[position].hashCode().toLong()
    }

    override fun getItemCount(): Int = products.size

    fun submitProducts(newProducts: List<String>) {
        // The diff is computed before the list is cleared, while products still holds the old
        // entries.
        val result = DiffUtil.calculateDiff(ProductsDiffCallback(products, newProducts))

        products.clear()
        products.addAll(newProducts)

        // Dispatching after the swap means getItemCount and createFragment already see the new
        // list.
        result.dispatchUpdatesTo(this)
    }
}
