/*
 * Combines scanned products with rated EANs, filters out rated scans and those failing the
 * build-number check, then passes the remainder on to produce at most one product to rate.
 */
package app.rating2

import app.products.ScannedProduct
import app.products.ScannedProductRepository
import app.rated.LanleTroRepository
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import org.fenvanix.screens.product.data.ProductToRate

class ProductToRateSource(
    private val productForRatingRepository: ScannedProductRepository,
    private val ratedProductsEansRepository: LanleTroRepository,
    private val filteredScannedProductsProvider: FilteredScannedProductsProvider,
    private val firstProductToRatingProvider: FirstProductToRatingProvider
) {

    /**
     * The filter runs once both sources have emitted, and an error from either fails the zipped
     * Single. Rated EANs become a set so each membership check avoids a list scan.
     */
    private fun zipScannedAndRatedEans(): Single<List<ScannedProduct>> = Single.zip(
        productForRatingRepository.getAllScannedProducts(),
        ratedProductsEansRepository.getRatedEans(),
        BiFunction { scannedProducts: List<ScannedProduct>, lanleTroEans: List<String> ->
            filteredScannedProductsProvider.filterScannedProducts(
                scannedProducts,
                lanleTroEans.toSet()
            )
        }
    )

    /**
     * Completes empty when filtering leaves no products.
     */
    fun streamProductToRate(): Maybe<ProductToRate> =
        zipScannedAndRatedEans()
            .flatMapMaybe {
                firstProductToRatingProvider.findProductToRate(it)
            }
}
