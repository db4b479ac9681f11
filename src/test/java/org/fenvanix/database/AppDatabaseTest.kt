/*
 * Builds the app's database through DatabaseModule on Robolectric's application and checks three
 * stores against it. These are a repository of rated codes, the scanned products' DAO and the
 * searched products' DAO. Every read and write is moved onto RxJava's io scheduler and waited for.
 */
package org.fenvanix.database

import android.app.Application
import app.di2.DatabaseModule
import app.products.ScannedProduct
import app.rated.LanleTroRepository
import app.search.SearchedProduct
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.fenvanix.screens.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(AppTestRunner::class)
@Config(application = Application::class)
class AppDatabaseTest {

    private val module = DatabaseModule()
    /**
     * JUnit makes a new test instance per test, so each test gets its own module and database.
     */
    private val database = module.provideDatabase(RuntimeEnvironment.getApplication())

    /** Room refuses the main thread, which is the test's. */
    private fun <T> background(block: () -> T): T = Completable.complete().subscribeOn(Schedulers.io())
        .toSingle { block() }.blockingGet()

    @Test
    fun ratedEansAreKeptOnce() {
        val repository = LanleTroRepository(module.provideFirstDao(database))
        repository.addLanleTro("5900000000017").subscribeOn(Schedulers.io()).blockingAwait()
        // Adding the same code a second time still leaves one entry.
        repository.addLanleTro("5900000000017").subscribeOn(Schedulers.io()).blockingAwait()

        assertEquals(listOf("5900000000017"), repository.getRatedEans().subscribeOn(Schedulers.io()).blockingGet())
    }

    @Test
    fun scannedProductsAreReadBack() {
        val dao = module.provideSecondDao(database)
        background { dao.insert(ScannedProduct(ean = "5900000000017", name = "Oat crackers", note = null, sessionId = 3, timestamp = 100)) }

        val product = dao.getAll().subscribeOn(Schedulers.io()).blockingGet().single()
        assertEquals(listOf("5900000000017", "Oat crackers", null, 3L, 100L),
            listOf(product.ean, product.name, product.note, product.sessionId, product.timestamp))
    }

    @Test
    fun searchedProductsKeepTheirHistory() {
        val dao = module.provideThirdDao(database)
        fun searched(code: String, seconds: Long) =
            SearchedProduct(0, code, "Product $code", null, true, seconds, null, 1, 8, 10, "Very good", 0x2E7D32, "faq")
        background {
            dao.insert(searched("5900000000017", 100))
            dao.insert(searched("5900000000024", 200))
            dao.insert(searched("5900000000017", 300))
            dao.updateTimestamp("5900000000024", 150)
            // Traced: rows at 100, 200 and 300 become 100, 150 and 300 after the update. Deleting
            // below 150 then removes only the row at 100 and keeps 150 itself.
            dao.deleteOlderThan(150)
        }

        assertEquals(listOf("5900000000017" to 300L, "5900000000024" to 150L),
            background { dao.getAll() }.map { it.code to it.timestampOfSearchInSeconds })
        // The flag that searched stores reads back through findByCode.
        assertEquals(true, dao.findByCode("5900000000024").subscribeOn(Schedulers.io()).blockingGet().positiveForUser)
    }
}
