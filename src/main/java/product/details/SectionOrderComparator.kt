/*
 * Sorts product sections by ascending sectionOrder, so 1 comes before 4.
 */
package product.details

import product.details2.ProductSection

class SectionOrderComparator : Comparator<ProductSection> {

    override fun compare(productOne: ProductSection, produtctTwo: ProductSection): Int {
        return productOne.sectionOrder - produtctTwo.sectionOrder
    }
}
