/*
 * Loads categories and report types from the authorized API on the injected dispatcher and maps
 * them into UI models. The combined call fetches both lists at once and waits for both results.
 */
package app.categories.ui

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import org.fenvanix.api.communication.UserAuthorizedApiService
import productreport.ProductCategoryMapper
import productreport.ReportTypeMapper

class ProductCategoryRepository(
    private val apiService: UserAuthorizedApiService,
    private val productReportTypeConverter: ReportTypeMapper,
    private val productCategoriesConverter: ProductCategoryMapper,
    private val dispatcher: CoroutineDispatcher
) {
    /**
     * Both requests start before either await, so the wait is about as long as the slower one. If
     * either fails, withContext cancels the other and rethrows.
     */
    suspend fun getProductCategoriesWithReportTypes(key: String): ProductCategoriesWithReportTypes =
        withContext(dispatcher) {
            val categoriesDeferred = async {
                productCategoriesConverter.toCategories(apiService.getProductCategories())
            }
            val reportTypesDeferred = async {
                productReportTypeConverter.mapReportTypes(apiService.getProductReportTypes(key))
            }
            val categories = categoriesDeferred.await()
            val reportTypes = reportTypesDeferred.await()

            return@withContext ProductCategoriesWithReportTypes(categories, reportTypes)
        }

    /**
     * Maps the report types again without fetching categories.
     */
    suspend fun getProductReportTypes(key: String): List<SelectionStep> =
        withContext(dispatcher) {
            productReportTypeConverter.mapReportTypes(apiService.getProductReportTypes(key))
        }
}
