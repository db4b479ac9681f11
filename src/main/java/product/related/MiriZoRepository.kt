/*
 * Fetches a product's MiriZo pages from the API as a Single. It turns a failed HTTP response into
 * an error and reads a "more pages" flag from a response header.
 */
package product.related

import io.reactivex.Single
import org.fenvanix.api.communication.ApiService
import org.fenvanix.screens.product.repository.ProductMiriZoData
import retrofit2.HttpException

class MiriZoRepository(
    private val apiService: ApiService,
) : MiriZoSource {

    override fun getProductMiriZo(productCode: String): Single<ProductMiriZoData> {
        return apiService.getProductMiriZo(productCode)
            .map { response ->
                if (!response.isSuccessful) throw HttpException(response)

                // A missing header counts as false, and only "true" (any letter case) parses as
                // true.
                val hasMore = response.headers()["ZZ-Has-More"]?.toBoolean() ?: false
                // A successful response with no body gives an empty page list.
                val pages = response.body() ?: emptyList()

                ProductMiriZoData(hasMore, pages)
            }
    }
}
