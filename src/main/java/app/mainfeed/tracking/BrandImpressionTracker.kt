package app.mainfeed.tracking

import analytics2.CompositeEventTracker
import app.prilador.CarouselItemTracker
import app.lorriria.SectionEvent
import org.fenvanix.screens.mainfeed.FeedSection

/**
 * Tracks and deduplicates brand impressions in the main feed so the same brand is only
 * counted once. For brand ads, also fires the ad server tracking URL.
 */
class BrandImpressionTracker(
    private val mainAppTracker: CompositeEventTracker,
    private val brandAdMainScreenTrackUrlCaller: CarouselItemTracker,
) {
    /**
     * UUIDs of brands already tracked since the last clear. Duplicate UUIDs make no difference to
     * the check.
     */
    private val seenBrands: MutableList<String> = mutableListOf()

    /**
     * After clearing, each brand is counted again the next time it is seen.
     */
    fun clearSeenBrands() {
        seenBrands.clear()
    }

    fun trackBrandImpression(brand: FeedSection.Banner.BannerBrand) {
        val uuid = brand.sectionUuid
        // Events fire only on a brand's first sighting since the last clear. Later calls only
        // record the UUID again.
        if (!seenBrands.contains(uuid)) {
            when (brand) {
                is FeedSection.Banner.BannerBrand.Brand -> {
                    mainAppTracker.track(SectionEvent.Brand(brand.sectionName, brand.imageInternalName))
                }
                is FeedSection.Banner.BannerBrand.BrandAd -> {
                    mainAppTracker.track(SectionEvent.GraphicAd(uuid, fromCarousel = true, isFull = false))
                    // Brand ads also fire the ad server URL, through trackImpression.
                    brandAdMainScreenTrackUrlCaller.trackImpression(brand)
                }
            }
        }
        seenBrands.add(uuid)
    }
}
