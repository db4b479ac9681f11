package productdetails

/** Opens the zoom dialog for this image. */
data class ProductImageOpenEvent(val imageUrl: String)

/** The product image finished loading (or failed): its shimmer stops. */
object ProductDetailsBackEvent

/** Leads to the code scanner. */
object ProductAlternativeEvent

/** Opens the related pages "more" screen of this product. */
data class RelatedProductsEvent(val ean: String)
