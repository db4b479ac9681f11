/*
 * The main-feed ad model that AdZZMainScreenMapper produces. Both variants share id, media,
 * tracking URLs and a nullable click URI.
 */
package app.prilador

import pl.brilevio.adserver.adservercommunication.communication.data.Media
import pl.brilevio.adserver.adservercommunication.communication.data.TrackingUrls

sealed class MainFeedAd {
    data class GraphicAd(
        val id: String,
        val media: Media,
        val position: Int,
        val trackingUrls: TrackingUrls,
        val clickUri: String?,
        val fullWidth: Boolean
    ) : MainFeedAd()

    /**
     * Carousel ads name their carousel by carouselUuid and their slot in it by positionInCarousel.
     */
    data class CarouselAd(
        val id: String,
        val media: Media,
        val positionInCarousel: Int,
        val trackingUrls: TrackingUrls,
        val clickUri: String?,
        val carouselUuid: String
    ) : MainFeedAd()
}
