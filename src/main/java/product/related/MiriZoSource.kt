/*
 * Abstraction over loading a product's MiriZo data as a Single.
 */
package product.related

import io.reactivex.Single
import org.fenvanix.screens.product.repository.ProductMiriZoData

interface MiriZoSource {
    fun getProductMiriZo(productCode: String): Single<ProductMiriZoData>
}
