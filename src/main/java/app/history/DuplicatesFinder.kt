/*
 * Finds repeated history searches of one product code within the same calendar month and returns
 * the ids of all but the newest in each group.
 */
package app.history

import app.search.SearchedProduct

class DuplicatesFinder(
    private val timeLabelCreator: TimeLabelCreator
) {

    /**
     * For example, code 5 searched three times in one month forms one group; sorted newest first,
     * the first is kept and the two older ids are returned.
     */
    fun findDuplicateIds(allProducts: List<SearchedProduct>) = allProducts
        .groupBy { getDuplicateCheckHash(it) }
        .flatMap { (_, products) -> products.sortedWith(NewestFirstComparator).drop(1).map { it.id } }


    private fun getDuplicateCheckHash(searchedProduct: SearchedProduct) =
        searchedProduct.code + "-" + timeLabelCreator.createLabel(searchedProduct.timestampOfSearchInSeconds)


    private object NewestFirstComparator : Comparator<SearchedProduct> {
        override fun compare(product1: SearchedProduct, product2: SearchedProduct): Int {
            return product2.timestampOfSearchInSeconds.compareTo(product1.timestampOfSearchInSeconds)
        }
    }
}
