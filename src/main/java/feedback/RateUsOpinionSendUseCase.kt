/*
 * Sends an opinion to the rate-us form: rating, text and write-to-us parameters are wrapped in an
 * Opinion, turned into a map and passed to the form sender, all inside a Completable run through
 * the request wrapper. Nothing is recorded after success.
 */
package feedback

import io.reactivex.Completable
import rateus.Opinion
import rateus.OpinionToMapConverter
import rateus.RateUsFormSender
import api.request.CompletableRequest
import writetous.WriteToUsParameters

class RateUsOpinionSendUseCase(
    private val writeToUsParameters: WriteToUsParameters,
    private val opinionToMapConverter: OpinionToMapConverter,
    private val rateUsFormSender: RateUsFormSender,
    private val useCase: CompletableRequest
) : OpinionSendUseCase {

    // A send error reaches the caller.
    override fun sendOpinion(rating: Int, opinion: String): Completable = useCase.execute {
        // fromAction defers the send until subscription, and an exception thrown by send becomes
        // the Completable's error.
        Completable.fromAction {
            rateUsFormSender.send(
                opinionToMapConverter.toMap(
                    Opinion(
                        rating, opinion, writeToUsParameters
                    )
                )
            )
        }
    }
}
