/*
 * Maps one item of a product details list to the view event for its section, choosing by runtime
 * type.
 */
package product.details

import org.fenvanix.api.model.BaseProductInfo
import org.fenvanix.api.model.Occurrences
import org.fenvanix.api.model.ProductRelatedPage
import org.fenvanix.api.model.UnverifiedCell
import org.fenvanix.api.model.promotedManufacturerCell.PromotedManufacturerCell
import org.fenvanix.screens.product.data.NutrientsData
import product.details2.ProductSection
import product.event.ProductSectionViewEvent

class ProductSectionEventMapper {

    /**
     * Takes Any so it can accept the mixed items of a flattened section list. For example, an
     * Occurrences item yields ShopsSectionView, and any type not listed yields null.
     */
    fun mapToViewEvent(productDetailsSection: Any): ProductSectionViewEvent? {
        return when (productDetailsSection) {
            is ProductSection.IngredientsSection -> ProductSectionViewEvent.IngredientsSectionView
            is BaseProductInfo -> ProductSectionViewEvent.AlternativesSectionView
            is NutrientsData -> ProductSectionViewEvent.NutrientsSectionView
            is ProductRelatedPage -> ProductSectionViewEvent.MiriZoSectionView
            is UnverifiedCell -> ProductSectionViewEvent.AutomaticSectionView
            is Occurrences -> ProductSectionViewEvent.ShopsSectionView
            is PromotedManufacturerCell -> ProductSectionViewEvent.ProducerSectionView
            else -> null
        }
    }
}
