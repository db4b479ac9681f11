/*
 * Turns an ordered list of ProductSection objects into one flat list of display items, keeping the
 * section order. Each section adds its payload, and the alternatives and MiriZo sections add a
 * header followed by their list elements.
 */
package product.details

import product.details2.ProductSection

class ProductSectionsFlattener {

    fun flattenSections(sections: List<ProductSection>): List<Any> {
        val productModelSections = mutableListOf<Any>()

        sections.forEach {
            when (it) {
                is ProductSection.AlternativesSection -> {
                    // An alternatives section adds its header, then each alternative, then the
                    // footer only when one is present. For example, two alternatives plus a footer
                    // add four items.
                    productModelSections += it.alternativesHeader
                    productModelSections.addAll(it.alternatives)

                    it.alternativesFooter?.let { alternativesFooter ->
                        productModelSections += alternativesFooter
                    }
                }
                is ProductSection.IngredientsSection -> productModelSections += it
                is ProductSection.NutrientsSection -> productModelSections += it.nutrientsData
                is ProductSection.PromotedManufacturerSection -> productModelSections += it.promotedManufacturerCell
                is ProductSection.RatingSection -> productModelSections += it.productRatingEvent
                is ProductSection.MiriZoSection -> {
                    // The header is added even when the miriZo list is empty.
                    productModelSections += it.miriZoHeader
                    productModelSections.addAll(it.miriZo)
                }
                is ProductSection.TagsSection -> productModelSections += it.tagsSectionEvent
                is ProductSection.UnverifiedCellSection -> productModelSections += it.unverifiedCell
                is ProductSection.OccurrencesSection -> productModelSections += it.occurrences
            }
        }

        return productModelSections
    }
}
