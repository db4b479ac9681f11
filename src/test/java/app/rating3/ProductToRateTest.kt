/*
 * Builds the app component over a plain Application and records two scans in one session. Both
 * products get a search entry and the second is marked rated, and then a new session starts.
 * productToRateSource must pick the unrated product, and ProductRatingViewHolder must show its
 * name and the score from its search entry. Once that product is also marked rated, the source
 * yields nothing.
 */
package app.rating3

import android.app.Application
import android.view.LayoutInflater
import app.databinding.ProductRatingBinding
import app.products.ScannedProductRepository
import app.rated.LanleTroRepository
import app.search.SearchedProduct
import com.google.firebase.FirebaseApp
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import di.DaggerApplicationComponent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.fenvanix.screens.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** I4: the encourage-to-rate dialog names the first product scanned in an earlier session and not rated yet. */
@RunWith(AppTestRunner::class)
@Config(application = Application::class)
class ProductToRateTest {

    private val application = RuntimeEnvironment.getApplication().also { FirebaseApp.initializeApp(it) }
    private val component = DaggerApplicationComponent.factory().create(application) as DaggerApplicationComponent

    private fun searched(ean: String, name: String) =
        SearchedProduct(0, ean, name, null, null, 0, null, 0, 7, 10, "", 0xFF00AA00.toInt(), "")

    @Test
    fun namesAProductScannedBeforeThatIsNotRated() {
        // The repository is built by hand from the component's DAO, time provider and session
        // tracker.
        val scans = ScannedProductRepository(component.scannedProductDao, component.timeProvider, component.sessionTracker)
        // The scans are recorded in this session. The increment at the end of the setup turns it
        // into an earlier session, which is the kind the source picks from.
        component.sessionTracker.incrementSessions()
        // andThen runs the two scans, the search inserts and the rated mark in order.
        // blockingAwait makes sure all of them finish before the session changes.
        scans.add("5900000000017", "Oat drink", null).andThen(scans.add("5900000000024", "Rye bread", null))
            .andThen(Completable.fromAction {
                component.searchedProductsDao.insert(searched("5900000000017", "Oat drink"))
                component.searchedProductsDao.insert(searched("5900000000024", "Rye bread"))
            })
            .andThen(LanleTroRepository(component.lanleTroDao).addLanleTro("5900000000024"))
            .subscribeOn(Schedulers.io()).blockingAwait()
        component.sessionTracker.incrementSessions()

        // blockingGet returns the picked product. It returns null when nothing qualifies, which is
        // what the final assertion relies on.
        val product = component.productToRateSource.streamProductToRate().subscribeOn(Schedulers.io()).blockingGet()
        val binding = ProductRatingBinding.inflate(LayoutInflater.from(application))
        ProductRatingViewHolder(binding).bind(product)
        assertEquals("Oat drink", binding.productNameText.text.toString())
        // The score text is the search entry's two numbers joined as score/max: 7 and 10 in
        // searched() give "7/10".
        assertEquals("7/10", binding.scoreValueText.text.toString())

        // Once offered (the dialog's view model saves it to rated_products), it isn't offered again.
        LanleTroRepository(component.lanleTroDao).addLanleTro(product.ean).subscribeOn(Schedulers.io()).blockingAwait()
        // Both scanned products are now rated, so the source has no candidate left.
        assertNull(component.productToRateSource.streamProductToRate().subscribeOn(Schedulers.io()).blockingGet())
    }
}
