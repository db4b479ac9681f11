package productmodify

import org.fenvanix.screens.product.encourage.add.AddProductPhotosViewModel
import org.fenvanix.screens.productcategoryselection.ProductReportInitData

/**
 * Builds the encouragement's view model for the init data of one screen.
 */
fun interface ProductModifyComponent {
    fun create(initData: ProductReportInitData): AddProductPhotosViewModel
}
