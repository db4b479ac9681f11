/*
 * Maps each ProductVariant from the selector to one scanner type, A to D in order.
 */
package scanner

import app.config.ProductVariant
import app.config.VariantSelector

/**
 * The dynamic scanner's type, from the remote-config variant (`dynamic_scanner_type`).
 */
class DynamicScannerTypeProvider(private val variantSelector: VariantSelector) {

    /**
     * The when has no else branch, so a new ProductVariant value will not compile until it is
     * mapped here.
     */
    fun provideScannerType(): DynamicScannerType = when (variantSelector.selectVariant()) {
        ProductVariant.VariantA -> DynamicScannerType.ScanningRegular
        ProductVariant.VariantB -> DynamicScannerType.ScanningExplore
        ProductVariant.VariantC -> DynamicScannerType.IngredientsListRegular
        ProductVariant.VariantD -> DynamicScannerType.IngredientsListAlternatives
    }
}
