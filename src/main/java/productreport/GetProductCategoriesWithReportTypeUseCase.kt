/*
 * Looks up a product's categories together with their report types through the repository and
 * wraps the outcome in a Result, so callers get a failure value instead of a thrown exception.
 */
package productreport

import app.categories.ui.ProductCategoriesWithReportTypes
import app.categories.ui.ProductCategoryRepository
import java.util.concurrent.CancellationException

class GetProductCategoriesWithReportTypeUseCase(
    private val productCategoryRepository: ProductCategoryRepository,
) {
    suspend fun execute(productId: String): Result<ProductCategoriesWithReportTypes> {
        try {
            return Result.success(productCategoryRepository.getProductCategoriesWithReportTypes(productId))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return Result.failure(e)
        }
    }
}
