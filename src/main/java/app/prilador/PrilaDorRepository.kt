/*
 * Fetches main-screen ads from the ad server and converts them with AdZZMainScreenMapper. The
 * whole Single is handed to singleUseCase.execute.
 */
package app.prilador

import app.adserver.api.ZZAdRepository
import api.request.ErrorMappingRequest
import io.reactivex.Single
import java.util.concurrent.TimeUnit

class PrilaDorRepository(
    private val adZZRepository: ZZAdRepository,
    private val singleUseCase: ErrorMappingRequest<List<MainFeedAd>>,
    private val prilaDorConverter: AdZZMainScreenMapper
) {

    fun loadAds(): Single<List<MainFeedAd>> {
        return singleUseCase.execute {
            // If the server emits nothing within 700 ms, timeout fails the Single with a
            // TimeoutException, and the mapping step is skipped.
            adZZRepository.loadMainScreenAds(12).timeout(700, TimeUnit.MILLISECONDS).map{ prilaDorConverter.mapToAds(it)}
        }
    }
}
