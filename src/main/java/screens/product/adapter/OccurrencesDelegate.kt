/*
 * Shows a product's shop offers as a nested list that starts collapsed to the first
 * numberOfUnrolled shops and expands to all of them with a toggle button. Each bind splits the
 * item's occurrences into a collapsed list and a full list, builds a new ShopItemAdapter that
 * shows the collapsed one, and resets the toggle to collapsed. Toggling swaps the list given to
 * that adapter and reports the rows past the collapsed prefix as inserted or removed. The lists,
 * the adapter and the flag are fields of the delegate, so they hold whatever the latest bind set.
 */
package screens.product.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.RecyclerListBinding2 as RecyclerListBinding
import app.extensions.makeGone
import app.extensions.makeVisible
import app.product.DeeplinkResolver
import app.product.viewholder.OccurrencesHolder
import delegates.AdapterDelegate
import org.fenvanix.api.model.Occurrences
import org.fenvanix.api.model.ProductInShopOccurrence
import price.SeparatedPriceResolver

class OccurrencesDelegate(
    private val onShopNameClickListener: (ProductInShopOccurrence) -> Unit,
    private val onBuyButtonClickListener: (ProductInShopOccurrence) -> Unit,
    private val separatedPriceResolver: SeparatedPriceResolver,
    private val deeplinkEvaluator: DeeplinkResolver,
) : AdapterDelegate<OccurrencesHolder, Occurrences> {
    private lateinit var expandedOccurrencesList: List<ProductInShopOccurrence>
    private lateinit var collapsedOccurrencesList: List<ProductInShopOccurrence>
    /**
     * Set by bindAdapter and replaced on every bind; toggleExpanded works on whichever instance
     * was stored last.
     */
    private lateinit var adapter: ShopItemAdapter
    /**
     * This flag is reset on bind, so a rebind starts collapsed like its fresh adapter.
     */
    private var expanded = false

    private fun onToggleClick(holder: OccurrencesHolder, ignored: View) = toggleExpanded(holder)

    // Switches the shop list between its collapsed and its full form.
    private fun toggleExpanded(holder: OccurrencesHolder) {
        expanded = !expanded
        holder.setExpanded(expanded)
        adapter.submitList(expandedOccurrencesList)
        if (expanded) {
            adapter.submitList(expandedOccurrencesList)
            // Example: with 5 shops and numberOfUnrolled 3, the inserted range starts at 3 with
            // count 2. Collapsing removes that same range.
            adapter.notifyItemRangeInserted(collapsedOccurrencesList.size, expandedOccurrencesList.size - collapsedOccurrencesList.size)
        } else {
            adapter.submitList(collapsedOccurrencesList)
            adapter.notifyItemRangeRemoved(collapsedOccurrencesList.size, expandedOccurrencesList.size - collapsedOccurrencesList.size)
        }
    }

    override fun createViewHolder(viewGroup: ViewGroup): OccurrencesHolder {
        val layoutInflater = LayoutInflater.from(viewGroup.context)
        val binding = RecyclerListBinding.inflate(layoutInflater, viewGroup, false)
        return OccurrencesHolder(binding)
    }

    /**
     * Builds a new adapter on each bind instead of reusing the old one, so the nested list always
     * starts from the collapsed list. Nested scrolling is turned off so the outer list handles the
     * scroll.
     */
    private fun bindAdapter(holder: OccurrencesHolder) = ShopItemAdapter(onShopNameClickListener, onBuyButtonClickListener, separatedPriceResolver, deeplinkEvaluator).apply {
        submitList(collapsedOccurrencesList)
    }.also {
        adapter = it
        holder.occurrencesRecyclerView.setAdapter(it)
        holder.occurrencesRecyclerView.setNestedScrollingEnabled(false)
    }

    override fun bindViewHolder(viewHolder: OccurrencesHolder, position: Int, item: Occurrences) {
        // The test is strictly greater: with exactly numberOfUnrolled shops, the full list is used
        // and the toggle is hidden.
        if (item.productInShopOccurrences.size > item.numberOfUnrolled) {
            // subList returns a view over the first numberOfUnrolled entries of the item's list,
            // not a copy.
            collapsedOccurrencesList = item.productInShopOccurrences.subList(0, item.numberOfUnrolled)
            viewHolder.toggleButton.makeVisible()
        } else {
            collapsedOccurrencesList = item.productInShopOccurrences
            viewHolder.toggleButton.makeGone()
        }
        expandedOccurrencesList = item.productInShopOccurrences
        bindAdapter(viewHolder)
        viewHolder.showShopsCount(item.productInShopOccurrences.size, item.numberOfUnrolled)
        // This runs after bindAdapter, so the flag and the button state match the collapsed list
        // the new adapter shows.
        expanded = false
        viewHolder.setExpanded(expanded)
        viewHolder.toggleButton.setOnClickListener { view -> onToggleClick(viewHolder, view) }
    }
}
