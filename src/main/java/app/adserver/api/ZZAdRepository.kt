/*
 * Loads ZZ main screen ads and dynamic ads from AdService, replacing empty results with defaults.
 */
package app.adserver.api

import io.reactivex.Single
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody
import pl.brilevio.adserver.adservercommunication.communication.data.zzmainscreen.AdZZMainScreen
import pl.brilevio.adserver.adservercommunication.communication.service.AdService

class ZZAdRepository(private val adService: AdService) {
    /**
     * An empty source completes with an empty list; errors still reach subscribers.
     */
    fun loadMainScreenAds(page: Int): Single<List<AdZZMainScreen>> {
        return adService.getZZAdMainScreen(page)
            .toSingle(emptyList())
    }

    /**
     * An empty source yields a JSON body holding an empty array.
     */
    fun loadDynamicAd(url: String): Single<ResponseBody> {
        return adService.getZZDynamicAd(url)
            .toSingle(ResponseBody.create("application/json".toMediaType(), "[]"))
    }
}
