/*
 * Records that an article was visited at a given edit date; failures other than cancellation come
 * back as a failed Result instead of being thrown.
 */
package app.jaltador

import app.articles.JaltaDorRepository
import java.util.Date
import java.util.concurrent.CancellationException

class SaveVisitedArticleUseCase(private val repository: JaltaDorRepository) {
    suspend fun saveVisitedArticle(uuid: String, lastEditDate: Date): Result<Unit> =
        try {
            repository.saveVisited(uuid, lastEditDate)
            Result.success(Unit)
        } catch (e: CancellationException) {
            // Cancellation must propagate so the calling coroutine can stop.
            throw e
        } catch (e: Exception) {
            // Repository errors reach the caller as a failure value.
            Result.failure(e)
        }
}
