/*
 * Records product searches in a local table and prunes them, wrapping each DAO write in a
 * Completable whose action runs only on subscription. insertProduct flattens a
 * ProductWithUserFlags into a SearchedProduct stamped with the current time, taking
 * positiveForUser from the evaluator, while deleteOlderThanNow removes rows searched before the
 * RetentionCutoff value.
 */
package app.search

import app.search2.RetentionCutoff
import io.reactivex.Completable
import org.fenvanix.screens.product.data.ProductWithUserFlags
import time.TimeProvider

class SearchedProductRepository(
    private val searchedProductsDao: SearchedProductsDao,
    private val timeProvider: TimeProvider,
    private val productPositiveForUserEvaluator: ProductPositiveForUserEvaluator,
    private val timestampCalculator: RetentionCutoff
) {
    fun getByEan(ean: String) = searchedProductsDao.findByCode(ean)

    fun clearAll(): Completable = Completable.fromAction { clearAllInternal() }

    private fun clearAllInternal() {
        searchedProductsDao.deleteAll()
    }

    fun deleteOlderThanNow() = Completable.fromAction { deleteOlderThanNowInternal() }

    private fun deleteOlderThanNowInternal() {
        // The cutoff is read inside the action, so each subscription prunes against a freshly
        // computed value.
        searchedProductsDao.deleteOlderThan(timestampCalculator.cutoffSeconds())
    }

    fun updateTimestamp(productCode: String, timestamp: Long) = Completable.fromAction {
        updateTimestampInternal(productCode, timestamp)
    }

    private fun updateTimestampInternal(productCode: String, timestamp: Long) {
        searchedProductsDao.updateTimestamp(productCode, timestamp)
    }

    fun insertProduct(product: ProductWithUserFlags) = Completable.fromAction { insertProductInternal(product) }

    private fun insertProductInternal(product: ProductWithUserFlags) {
        // With id left at 0 Room assigns a new id, so the REPLACE strategy finds no matching row
        // and searching the same code twice stores a second row.
        val searchedProduct = SearchedProduct(
            code = product.code,
            name = product.name,
            harmfulLevel = product.harmfulLevel,
            positiveForUser = productPositiveForUserEvaluator.evaluate(product),
            timestampOfSearchInSeconds = timeProvider.currentSeconds(),
            composition = product.description,
            categoryType = product.category.type,
            scoreValue = product.score.value,
            scoreMax = product.score.max,
            scoreLabel = product.score.label,
            scoreColor = product.score.color,
            faqDeeplink = product.score.faqDeeplink
        )
        searchedProductsDao.insert(searchedProduct)
    }
}
