package feedback

import io.reactivex.Completable
import nps.FormsSubmitter
import nps.NpsParamsMapper
import nps.NpsSentStateRepository
import rateus.Opinion
import api.request.CompletableRequest
import writetous.WriteToUsParameters

/**
 * Like the rate-us sender, but uses NPS form parameters and also marks the NPS form as sent.
 */
class NpsOpinionSendUseCase(
    private val writeToUsParameters: WriteToUsParameters,
    private val opinionToMapConverter: NpsParamsMapper,
    private val npsFormSender: FormsSubmitter,
    private val npsSentStateRepository: NpsSentStateRepository,
    private val useCase: CompletableRequest
) : OpinionSendUseCase {

    // A send error reaches the caller.
    override fun sendOpinion(rating: Int, opinion: String): Completable = useCase.execute {
        Completable.fromAction {
            npsFormSender.submitForm(
                opinionToMapConverter.toFormParams(
                    Opinion(
                        rating, opinion, writeToUsParameters
                    )
                )
            )
        }.doOnComplete {
            // Runs only after the form was sent, so a failed send leaves the form unmarked.
            npsSentStateRepository.markSent()
        }
    }
}
