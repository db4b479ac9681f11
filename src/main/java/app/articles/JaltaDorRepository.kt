/*
 * Thin layer over JaltaDorDao where saving and lookup stay suspending. Clearing is wrapped in a
 * Completable, so the non-suspending clear runs only when that Completable is subscribed.
 */
package app.articles

import io.reactivex.Completable
import java.util.Date

class JaltaDorRepository(
    private val jaltaDorDao: JaltaDorDao
) {

    fun clearAll(): Completable  = Completable.fromAction { jaltaDorDao.clear() }

    suspend fun findArticle(uuid: String): VisitedArticle? = jaltaDorDao.findByUuid(uuid)

    suspend fun saveVisited(uuid: String, lastEditDate: Date) {
       jaltaDorDao.insert(VisitedArticle(uuid, lastEditDate))
    }
}
