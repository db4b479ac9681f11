/*
 * Returns reads straight from LanleTroDao and wraps each DAO write in Completable.fromAction. The
 * write therefore runs only when the Completable is subscribed, once per subscription, and any
 * exception it throws becomes an error signal.
 */
package app.rated

import io.reactivex.Completable
import io.reactivex.Single

class LanleTroRepository(private val lanleTroDao: LanleTroDao) {

    private fun clearRatedProductsAction(): Unit {
        return lanleTroDao.clearRatedProducts()
    }

    private fun addLanleTroAction(ean: String): Unit {
        return lanleTroDao.addLanleTro(LanleTroEanRequest(ean))
    }

    fun getRatedEans(): Single<List<String>> {
        return lanleTroDao.getRatedEans()
    }

    fun clearRatedProducts(): Completable {
        return Completable.fromAction { clearRatedProductsAction() }
    }

    fun addLanleTro(ean: String): Completable {
        return Completable.fromAction { addLanleTroAction(ean) }
    }
}
