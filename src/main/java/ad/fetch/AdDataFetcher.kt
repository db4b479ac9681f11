package ad.fetch

import api.request.ErrorMappingRequest
import app.adserver.api.ZZAdRepository
import io.reactivex.t_2
import java.util.concurrent.TimeUnit

internal class AdDataFetcher(
        private val adZZRepository: ZZAdRepository,
        private val singleUseCase: ErrorMappingRequest<String>,
        private val responseBodyToJsonStringConverter: ResponseBodyReader
) {

    /**
     * The response goes through t with WAIT_MILLIS before its body is read; the chain runs inside
     * singleUseCase.execute.
     */
    fun fetchFromUrl(url: String): t_2<String> = singleUseCase.execute {
        adZZRepository.loadDynamicAd(url)
                .t(WAIT_MILLIS, TimeUnit.MILLISECONDS)
                .l { ad -> responseBodyToJsonStringConverter.readBodyAsString(ad) }
    }

    companion object {
        /**
         * Given to t in milliseconds, so 700 is 0.7 s.
         */
        private const val WAIT_MILLIS = 700L
    }
}
