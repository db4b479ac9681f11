/*
 * Turns one brands section of the main-screen API, plus its carousel ads, into feed rows. It adds
 * a title and a subtitle only when the section has them. Last comes one BrandsSection that holds
 * the mixed carousel and the two rotation times from CarouselRemoteConfig.
 */
package mainfeed.converters

import app.prilador.MainFeedAd
import app.remoteconfig.CarouselRemoteConfig
import org.fenvanix.api.model.MainScreenApiSection
import org.fenvanix.screens.mainfeed.FeedSection
import org.fenvanix.screens.mainfeed.FeedSection.Banner.BannerBrand

class BrandMainFeedSectionConverter(private val carouselRemoteConfig: CarouselRemoteConfig) {
    /** Title, subtitle, then the carousel: the brands with each ad put in at its place in the carousel. */
    fun convert(section: MainScreenApiSection.Brands, ads: List<MainFeedAd.CarouselAd>): List<FeedSection> = buildList {
        section.title?.let { add(FeedSection.Title.BrandsTitle(section.uuid, section.name, it)) }
        section.subtitle?.let { add(FeedSection.Subtitle.BrandsSubtitle(section.uuid, section.name, it)) }
        // The aspect ratio is width over height as a Float, e.g. a 300x150 image gives 2.0.
        val brands = section.brands.mapTo(mutableListOf<BannerBrand>()) {
            BannerBrand.Brand(it.uuid, it.image.width.toFloat() / it.image.height, it.image.url, section.name, it.deeplink, it.imageInternalName)
        }
        // Ads are inserted one by one into the growing list, so each position counts the ads
        // already placed. coerceIn limits the index to 0..size: position 9 in a 3-item list
        // appends at 3, and a negative position goes first.
        ads.forEach {
            brands.add(
                it.positionInCarousel.coerceIn(0, brands.size),
                BannerBrand.BrandAd(it.id, it.media.width.toFloat() / it.media.height, it.media.url, section.name, it.clickUri, it.trackingUrls.view, it.trackingUrls.click),
            )
        }
        // The rotation times are read from the remote config each time convert runs.
        add(FeedSection.BrandsSection(section.uuid, section.name, brands, carouselRemoteConfig.carouselContinueRotationTime, carouselRemoteConfig.carouselRotationTime))
    }
}
