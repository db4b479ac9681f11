package app.home

import app.prilador.MainFeedAd
import mainfeed.converters.MainFeedSectionsConverter
import org.fenvanix.api.model.MainScreenApiSection
import org.fenvanix.screens.mainfeed.FeedSection

/**
 * Merges content sections and ads into one main feed.
 *
 * Carousel ads are appended after the sections; graphic ads, sorted by position, are inserted
 * at the position provided in each ad.
 */
class SectionState(
    private val converter: MainFeedSectionsConverter
) {

    /**
     * A null sections or ads list adds nothing. Null on both sides gives an empty list to the
     * converter.
     */
    suspend fun mergeSections(sections: List<MainScreenApiSection>?, ads: List<MainFeedAd>?): List<FeedSection> {
        // Ascending order is required for the index offset below.
        val graphicAds = ads?.filterIsInstance<MainFeedAd.GraphicAd>()?.sortedWith(PositionComparator())
        val carouselAds = ads?.filterIsInstance<MainFeedAd.CarouselAd>()

        val merged = arrayListOf<Any>()
        sections?.let { merged.addAll(it) }
        // Carousel ads are added before graphic ads are inserted, so graphic positions also count
        // them.
        carouselAds?.let { merged.addAll(it) }

        // Each earlier insert shifts later items by one, so the index is added. Positions past the
        // end append. Example: ads at 2 and 2 land at 2 and 3.
        graphicAds?.forEachIndexed { index, feedAd ->
            var position: Int = feedAd.position + index
            if (position > merged.size) {
                position = merged.size
            }
            merged.add(position, feedAd)
        }
        return converter.convertToMainFeedSections(merged)
    }

    private class PositionComparator : Comparator<MainFeedAd.GraphicAd> {
        override fun compare(o1: MainFeedAd.GraphicAd, o2: MainFeedAd.GraphicAd): Int {
            return compareValues(o1.position, o2.position)
        }
    }
}
