// Part of the stand-in for the ad service's client library: an ad among product search results.
package ads.search

import pl.brilevio.adserver.adservercommunication.communication.data.AdSearchResultProperties
import pl.brilevio.adserver.adservercommunication.communication.data.TrackingUrls

data class AdProductSearchResult(
    val id: String,
    val trackingUrls: TrackingUrls,
    val clickUri: String,
    val type: Int,
    val properties: AdSearchResultProperties
)
