/*
 * Binds OccurrencesDelegate to a fresh holder with five shops and a collapsed limit of 2, then
 * toggles twice. After each tap it waits for ShopItemAdapter's asynchronous diff before reading
 * the adapter's current list and the toggle's label. The list alternates between the first two
 * shops and all five.
 */
package screens.product.adapter

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.product.DeeplinkResolver
import org.fenvanix.api.model.Image
import org.fenvanix.api.model.Occurrences
import org.fenvanix.api.model.Price
import org.fenvanix.api.model.ProductInShopOccurrence
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.fenvanix.screens.AppTestRunner
import org.robolectric.Shadows.shadowOf
import price.SeparatedPriceResolver

/** The product card's shop list: collapsed to numberOfUnrolled shops, the toggle shows all and back. */
@RunWith(AppTestRunner::class)
class OccurrencesDelegateTest {

    @Test
    fun toggleExpandsAndCollapsesTheShopList() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Shop n gets the price 100·n+9, so the prices run from 109 to 509. The remaining fields
        // are fixed to false or null.
        val shops = (1..5).map { ProductInShopOccurrence(null, Image("", 1, 1), "Shop $it", Price(100 * it + 9, "PLN"), false, null) }
        // Both callbacks are empty lambdas, because no tap on a shop is tested.
        val delegate = OccurrencesDelegate({}, {}, SeparatedPriceResolver(), DeeplinkResolver(activity))
        val holder = delegate.createViewHolder(FrameLayout(activity))
        // Occurrences(2, shops) asks for two of the five shops to be shown while collapsed.
        delegate.bindViewHolder(holder, 0, Occurrences(2, shops))
        // Re-reads the adapter's current list on each call, because every submitted list replaces
        // it.
        val list = { (holder.occurrencesRecyclerView.adapter as ShopItemAdapter).currentList }
        // The toggle is visible because there are more shops, five, than the collapsed limit of
        // two.
        assertEquals(View.VISIBLE, holder.toggleButton.visibility)
        assertEquals(shops.take(2), list())

        holder.toggleButton.performClick()
        settle()
        assertEquals(shops, list())
        assertEquals("Show less", holder.toggleButton.text.toString())

        holder.toggleButton.performClick()
        settle()
        assertEquals(shops.take(2), list())
        assertEquals("Show more", holder.toggleButton.text.toString())
    }

    // ListAdapter diffs on a background thread and hands the result to the main looper.
    private fun settle() = repeat(20) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
}
