package converter

import app.products.ScannedProduct
import app.search.SearchedProduct
import org.fenvanix.screens.product.data.ProductToRate

/**
 * The scan keeps the EAN, name and image URL (in note); the search history keeps the score.
 */
class ProductToRateConverter {

    fun convert(scannedProduct: ScannedProduct, searchedProduct: SearchedProduct) = ProductToRate(
        scannedProduct.ean, scannedProduct.name, scannedProduct.note,
        searchedProduct.scoreValue, searchedProduct.scoreMax, searchedProduct.scoreColor
    )
}
