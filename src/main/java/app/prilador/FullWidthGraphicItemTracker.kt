/*
 * Sends the view tracking URLs of a full-width graphic banner on impression and its click tracking
 * URLs on click, through ExternalUrlTracker.
 */
package app.prilador

import app.urls.ExternalUrlTracker
import org.fenvanix.screens.mainfeed.FeedSection

class FullWidthGraphicItemTracker(private val trackUrlCaller: ExternalUrlTracker) {

    fun trackImpression(item: FeedSection.Banner.FullWidthGraphicAd) {
        trackUrlCaller.trackUrls(item.trackingUrlsView)
    }

    fun trackClick(item: FeedSection.Banner.FullWidthGraphicAd) {
        trackUrlCaller.trackUrls(item.trackingUrlsClick)
    }
}
