/*
 * Wraps the repository call that adds a LanleTro for an EAN in a Completable from the shared
 * request helper.
 */
package lanletro

import api.request.CompletableRequest
import app.rated.LanleTroRepository
import io.reactivex.Completable

class LanleTroEanManager(
    private val lanleTroEanRepository: LanleTroRepository,
    private val completableUseCase: CompletableRequest
) {
    fun submitRating(ean: String): Completable {
        return completableUseCase.execute {
            lanleTroEanRepository.addLanleTro(ean)
        }
    }
}
