/*
 * Narrows a list of scanned products to those whose EAN is not already rated and whose session id
 * is below the current build number, keeping the input order.
 */
package app.rating2

import app.products.ScannedProduct
import app.version.BuildNumberProvider

class FilteredScannedProductsProvider(
    private val sessionsProvider: BuildNumberProvider
) {

    fun filterScannedProducts(
        scannedProducts: List<ScannedProduct>,
        ratedProductsEans: Set<String>
    ): List<ScannedProduct> = scannedProducts.asSequence()
        .filterNot { ratedProductsEans.contains(it.ean) }
        .filter { it.sessionId < sessionsProvider.getBuildNumber() }
        .toList()

}
