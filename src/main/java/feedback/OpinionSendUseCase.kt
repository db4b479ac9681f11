/*
 * Sends a rating with opinion text and reports the outcome as a Completable.
 */
package feedback

import io.reactivex.Completable

interface OpinionSendUseCase {

    fun sendOpinion(rating: Int, opinion: String): Completable
}
