/*
 * Pass-through that fetches a product's MiriZo data by product code.
 */
package app.product

import product.related.MiriZoSource

class ProductMiriZoRepository(private val productMiriZoRepository: MiriZoSource) {

    fun getMiriZo(productCode: String) = productMiriZoRepository.getProductMiriZo(productCode)
}
