/*
 * Maps a graphic feed ad to a banner. A full-width ad becomes FullWidthGraphicAd, with the click
 * URI passed as its deeplink, and any other ad becomes GraphicAd.
 */
package app.prilador

import org.fenvanix.screens.mainfeed.FeedSection

class GraphicAdItemMapper {

    fun mapToItem(ad: MainFeedAd.GraphicAd): FeedSection.Banner {
        return if (ad.fullWidth) {
            FeedSection.Banner.FullWidthGraphicAd(
                sectionUuid = ad.id,
                url = ad.media.url,
                aspectRatio = ad.media.width.toFloat() / ad.media.height,
                deeplink = ad.clickUri,
                trackingUrlsView = ad.trackingUrls.view,
                trackingUrlsClick = ad.trackingUrls.click
            )
        } else {
            FeedSection.Banner.GraphicAd(
                sectionUuid = ad.id,
                aspectRatio = ad.media.width.toFloat() / ad.media.height,
                clickUri = ad.clickUri,
                url = ad.media.url,
                trackingUrlsView = ad.trackingUrls.view,
                trackingUrlsClick = ad.trackingUrls.click
            )
        }
    }
}
