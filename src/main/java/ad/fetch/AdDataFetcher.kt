/*
 * Loads a dynamic ad from a URL through the repository, fails with a timeout error if no result
 * arrives within 700 ms, and reads the body into text. The whole chain runs inside the
 * error-mapping request.
 */
package ad.fetch

import api.request.ErrorMappingRequest
import app.adserver.api.ZZAdRepository
import io.reactivex.Single
import java.util.concurrent.TimeUnit

class AdDataFetcher(
        private val adZZRepository: ZZAdRepository,
        private val singleUseCase: ErrorMappingRequest<String>,
        private val responseBodyToJsonStringConverter: ResponseBodyReader
) {

    fun fetchFromUrl(url: String): Single<String> = singleUseCase.execute {
        adZZRepository.loadDynamicAd(url)
                .timeout(WAIT_MILLIS, TimeUnit.MILLISECONDS)
                .map { ad -> responseBodyToJsonStringConverter.readBodyAsString(ad) }
    }

    companion object {
        private const val WAIT_MILLIS = 700L
    }
}
