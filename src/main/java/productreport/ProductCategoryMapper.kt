/*
 * Converts API category models into ProductCategory values, keeping their count and order; each
 * value takes the image URL, name, track and uuid.
 */
package productreport

import app.categories.ui.ProductCategory
import org.fenvanix.api.model.addproduct.ProductCategoryApiModel

class ProductCategoryMapper {

    private fun toCategory(model: ProductCategoryApiModel): ProductCategory {
        // Arguments are passed by position and must follow ProductCategory's constructor order.
        return ProductCategory(
            model.image.url,
            model.name,
            model.track,
            model.uuid,
        )
    }

    fun toCategories(productCategoriesApiModel: List<ProductCategoryApiModel>): List<ProductCategory> {
        return productCategoriesApiModel.map { toCategory(it) }
    }
}
