package app.prilador

import org.fenvanix.screens.mainfeed.FeedSection

class GraphicAdItemMapper {

    /**
     * The ratio uses floating-point division, so 1200x400 media gives 3.0. A zero height yields
     * Infinity or NaN, not an exception.
     */
    fun mapToItem(ad: MainFeedAd.GraphicAd): FeedSection.Banner {
        // Both banner variants get the same fields. Only the type differs, and the view code
        // selects on it.
        return if (ad.fullWidth) {
            FeedSection.Banner.FullWidthGraphicAd(
                brandId = ad.id,
                imageUrl = ad.media.url,
                ratio = ad.media.width.toFloat() / ad.media.height,
                clickUrl = ad.clickUri,
                trackingUrlsView = ad.trackingUrls.viewUrls,
                trackingUrlsClick = ad.trackingUrls.clickUrls
            )
        } else {
            FeedSection.Banner.GraphicAd(
                brandId = ad.id,
                ratio = ad.media.width.toFloat() / ad.media.height,
                clickUrl = ad.clickUri,
                imageUrl = ad.media.url,
                trackingUrlsView = ad.trackingUrls.viewUrls,
                trackingUrlsClick = ad.trackingUrls.clickUrls
            )
        }
    }
}
