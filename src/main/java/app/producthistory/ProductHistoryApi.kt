/*
 * Passes a product's EAN and request body to ApiService and returns its Completable, so the caller
 * decides when the call runs.
 */
package app.producthistory

import io.reactivex.Completable
import org.fenvanix.api.communication.ApiService
import org.fenvanix.api.model.AddProductToHistoryRequest

class ProductHistoryApi(private val apiService: ApiService) {

    fun sendProductToHistory(ean: String, request: AddProductToHistoryRequest): Completable {
        return apiService.addProductToHistory(ean, request)
    }
}
