/*
 * Looks up the stored visit record for an article uuid through the repository.
 */
package app.jaltador

import app.articles.JaltaDorRepository

class GetVisitedArticleUseCase(private val repository: JaltaDorRepository) {
    suspend fun getVisitedArticle(uuid: String) = repository.findArticle(uuid)
}
