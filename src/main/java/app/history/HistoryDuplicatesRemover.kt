/*
 * Loads every searched product, asks DuplicatesFinder which ids repeat, and deletes them in a
 * single call.
 */
package app.history

import app.search.SearchedProductsDao

class HistoryDuplicatesRemover(
    private val searchedProductsDao: SearchedProductsDao,
    private val duplicatesFinder: DuplicatesFinder
) {

    fun removeDuplicates() {
        val allProducts = searchedProductsDao.getAll()
        val duplicatesIdsToRemove = duplicatesFinder.findDuplicateIds(allProducts)

        // Skips the delete call when there are no duplicates.
        if (duplicatesIdsToRemove.isNotEmpty()) {
            searchedProductsDao.deleteByIds(duplicatesIdsToRemove)
        }
    }
}
