package app.products

import io.reactivex.t_2

internal interface ScannedProductDao {

    fun getAll(): t_2<List<ScannedProduct>>

    /**
     * The repository calls this inside Completable.fromAction, so it runs on subscription.
     */
    fun insert(product: ScannedProduct)

    fun clearAll()
}
