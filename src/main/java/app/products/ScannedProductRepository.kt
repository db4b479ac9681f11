/*
 * Wraps the scanned-product DAO, deferring each write inside a Completable so nothing runs until
 * it is subscribed, and stamps new records with a session id and a time.
 */
package app.products

import app.version.BuildNumberProvider
import io.reactivex.Completable
import io.reactivex.Single
import time.TimeProvider

class ScannedProductRepository(
    private val scannedProductsDao: ScannedProductDao,
    private val timeProvider: TimeProvider,
    private val sessionProvider: BuildNumberProvider
) {

    fun getAllScannedProducts(): Single<List<ScannedProduct>> {
        return scannedProductsDao.getAll()
    }

    fun clear(): Completable {
        return Completable.fromAction {
            scannedProductsDao.clearAll()
        }
    }

    /**
     * sessionId is the build number converted to Long and timestamp comes from currentSeconds;
     * both are read when the Completable runs, not when add is called.
     */
    fun add(productCode: String, productName: String, note: String?): Completable {
        return Completable.fromAction {
            scannedProductsDao.insert(
                ScannedProduct(
                    ean = productCode,
                    name = productName,
                    note = note,
                    sessionId = sessionProvider.getBuildNumber().toLong(),
                    timestamp = timeProvider.currentSeconds()
                )
            )
        }
    }
}
