package app.rated

import io.reactivex.Single

/**
 * Writes return Unit; LanleTroRepository wraps them in Completable.
 */
interface LanleTroDao {

    fun getRatedEans(): Single<List<String>>

    fun clearRatedProducts(): Unit

    fun addLanleTro(lanleTroEanRequest: LanleTroEanRequest): Unit
}
