// Part of the stand-in for the ad service's client library: an ad among search suggestions.
package ads.search

import pl.brilevio.adserver.adservercommunication.communication.data.AdSearchSuggestionProperties
import pl.brilevio.adserver.adservercommunication.communication.data.TrackingUrls

data class AdSearchSuggestion(
    val id: String,
    val trackingUrls: TrackingUrls,
    val clickUri: String,
    val type: Int,
    val properties: AdSearchSuggestionProperties
)
