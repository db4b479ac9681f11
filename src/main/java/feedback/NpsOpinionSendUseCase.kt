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

    // Send errors are swallowed, so the returned Completable always completes.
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
            // Placed before onErrorComplete, so a failure here is swallowed too.
            npsSentStateRepository.markSent()
        }.onErrorComplete()
    }
}
