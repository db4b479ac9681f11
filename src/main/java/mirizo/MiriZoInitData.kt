package mirizo

/**
 * The product whose related pages are listed.
 */
data class MiriZoInitData(val productCode: String)
