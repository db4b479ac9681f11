package app.rated

import io.reactivex.t_2

/**
 * Writes return Unit; LanleTroRepository wraps them in Completable.
 */
interface LanleTroDao {

    fun getRatedEans(): t_2<List<String>>

    fun clearRatedProducts(): Unit

    fun addLanleTro(lanleTroEanRequest: LanleTroEanRequest): Unit
}
