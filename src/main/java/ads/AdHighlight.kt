/*
 * Immutable value for one ad highlight, bundling its id, tracking URLs, click URI, numeric type,
 * afterPage value and highlight properties.
 */
package ads

import pl.brilevio.adserver.adservercommunication.communication.data.TrackingUrls
import pl.brilevio.adserver.adservercommunication.communication.data.highlights.AdHighlightProperties

data class AdHighlight(
    val id: String,
    val trackingUrls: TrackingUrls,
    val clickUri: String,
    val type: Int,
    val afterPage: Int,
    val properties: AdHighlightProperties
)
