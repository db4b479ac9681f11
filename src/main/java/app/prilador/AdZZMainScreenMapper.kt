/*
 * Converts ad-server main-screen ads into MainFeedAd values, one output per input in the same
 * order, so an empty list gives an empty list. Graphic ads keep their position and full-width
 * flag, and carousel ads move their position into positionInCarousel.
 */
package app.prilador

import pl.brilevio.adserver.adservercommunication.communication.data.zzmainscreen.AdZZMainScreen

class AdZZMainScreenMapper {

    fun mapToAds(adZZMainScreenList: List<AdZZMainScreen>) : List<MainFeedAd> {
        return adZZMainScreenList.map{ toAdModel(it)}
    }

    /**
     * This when is an expression with no else branch, so it must cover every AdZZMainScreen
     * subtype; a new subtype needs its own branch here.
     */
    private fun toAdModel(screen: AdZZMainScreen) : MainFeedAd =
        when (screen) {
            is AdZZMainScreen.GraphicAd ->
                MainFeedAd.GraphicAd(
                    id = screen.id,
                    media = screen.media,
                    position = screen.position,
                    trackingUrls = screen.trackingUrls,
                    clickUri = screen.clickUri,
                    fullWidth = screen.fullWidth
                )
            is AdZZMainScreen.CarouselAd -> MainFeedAd.CarouselAd(
                id = screen.id,
                media = screen.media,
                positionInCarousel = screen.position,
                trackingUrls = screen.trackingUrls,
                clickUri = screen.clickUri,
                carouselUuid = screen.carouselUuid
            )
        }
}
