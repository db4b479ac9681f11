/*
 * Fetches a product's report-type selection steps from the repository and returns them as a
 * Result, mapping any exception other than cancellation to failure.
 */
package productreport

import app.categories.ui.ProductCategoryRepository
import app.categories.ui.SelectionStep
import java.util.concurrent.CancellationException

class GetProductReportTypesUseCase(private val productCategoryRepository: ProductCategoryRepository) {
    suspend fun execute(productId: String): Result<List<SelectionStep>> {
        try {
            return Result.success(productCategoryRepository.getProductReportTypes(productId))
        } catch (e: CancellationException) {
            // Must stay ahead of the generic catch, which would otherwise swallow the
            // cancellation.
            throw e
        } catch (e: Exception) {
            return Result.failure(e)
        }
    }
}
