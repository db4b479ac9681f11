/*
 * Pass-through that asks ApiService for a product's occurrences by its EAN.
 */
package app.product

import org.fenvanix.api.communication.ApiService

class ProductOccurrencesRepository(private val apiService: ApiService) {
    fun getOccurrences(productEan: String) = apiService.getProductOccurrences(productEan)
}
