/*
 * Storage contract for scanned products: read all, insert one, clear all.
 */
package app.products

import io.reactivex.Single

interface ScannedProductDao {

    fun getAll(): Single<List<ScannedProduct>>

    fun insert(product: ScannedProduct)

    fun clearAll()
}
