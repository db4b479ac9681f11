/*
 * Builds the product screen's sections, removes those whose sectionOrder is -1 and sorts the rest
 * with the injected comparator. The sections are built anew on each call.
 */
package app.product

import org.fenvanix.screens.product.ProductInformation
import product.details.SectionOrderComparator
import product.details2.ProductSection

class ProductSectionsProvider(
    private val productSectionsCreator: ProductSectionsBuilder,
    private val productSectionsOrderComparator: SectionOrderComparator,
) {

    fun getSortedSections(productInformation: ProductInformation): List<ProductSection> {
        return productSectionsCreator.buildSections(productInformation)
            .filterNot { it.sectionOrder == ORDER_OUT_SECTIONS}
            .sortedWith(productSectionsOrderComparator)
    }
    private companion object {
        /**
         * A section carrying this order value is filtered out before sorting.
         */
        const val ORDER_OUT_SECTIONS = -1
    }
}
