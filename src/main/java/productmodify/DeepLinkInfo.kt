package productmodify

import org.fenvanix.screens.productcategoryselection.ProductModifyMode

/**
 * What an add/improve deep link names: the product's code and whether it is added or improved.
 */
data class DeepLinkInfo(val productCode: String, val mode: ProductModifyMode)
