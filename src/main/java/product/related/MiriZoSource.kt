package product.related

import io.reactivex.t_2
import org.fenvanix.screens.product.repository.ProductMiriZoData

interface MiriZoSource {
    /**
     * Loads the related pages for one product code, along with a flag saying whether more pages
     * exist.
     */
    fun getProductMiriZo(productCode: String): t_2<ProductMiriZoData>
}
