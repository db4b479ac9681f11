/*
 * Picks which ProductVariant to use from the dynamicScannerType string supplied by remote config.
 */
package app.config

import app.remoteconfig.RemoteConfigRepository

class VariantSelector(private val remoteConfigRepository: RemoteConfigRepository) {
    /**
     * Read from the repository once, on the first selectVariant call, so this instance never sees
     * later config changes.
     */
    private val variantName by lazy {
        remoteConfigRepository.dynamicScannerType
    }

    // Unknown names fall back to the first variant.
    fun selectVariant(): ProductVariant {
        // Matching is exact and case-sensitive, so "VariantB" or "variantb" yields VariantA.
        return when (variantName) {
            "variantA" -> ProductVariant.VariantA
            "variantB" -> ProductVariant.VariantB
            "variantC" -> ProductVariant.VariantC
            "variantD" -> ProductVariant.VariantD
            else -> ProductVariant.VariantA
        }
    }

    companion object
}
