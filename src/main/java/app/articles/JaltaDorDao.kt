/*
 * Storage contract for visited articles: suspending insert and lookup by uuid, plus a
 * non-suspending clear.
 */
package app.articles

interface JaltaDorDao {

    suspend fun insert (article: VisitedArticle)

    suspend fun findByUuid(uuid: String): VisitedArticle?

    fun clear()
}
