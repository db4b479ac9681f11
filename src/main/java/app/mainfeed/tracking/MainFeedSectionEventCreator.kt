package app.mainfeed.tracking

import app.lorriria.SectionEvent
import org.fenvanix.screens.mainfeed.FeedSection

/**
 * Pure creator of [SectionEvent] view items from main-feed [FeedSection] entities.
 *
 * Returns null for sections that have no view event.
 */
class MainFeedSectionEventCreator {

    /**
     * Maps each section type to one view event. Returns null for any type not listed, so callers
     * can skip it.
     */
    fun createViewEvent(mainFeedSection: FeedSection): SectionEvent? = when (mainFeedSection) {
        is FeedSection.Product2 -> {
            SectionEvent.ProductsSection(
                id = mainFeedSection.sectionUuid,
                name = mainFeedSection.sectionName,
            )
        }
        is FeedSection.Page -> {
            SectionEvent.PagesSection(
                id = mainFeedSection.sectionUuid,
                name = mainFeedSection.sectionName,
            )
        }
        is FeedSection.Banner.Graphic -> {
            // Graphic and FullWidthGraphic share GraphicSection and differ only in fullWidth.
            SectionEvent.GraphicSection(
                id = mainFeedSection.sectionUuid,
                name = mainFeedSection.sectionName,
                fullWidth = false,
            )
        }
        is FeedSection.Banner.FullWidthGraphic -> {
            SectionEvent.GraphicSection(
                id = mainFeedSection.sectionUuid,
                name = mainFeedSection.sectionName,
                fullWidth = true,
            )
        }
        is FeedSection.Banner.GraphicAd -> {
            // Ad events carry only the id, with no name. brand is false here. Brand ads are sent
            // with brand = true by BrandImpressionTracker instead.
            SectionEvent.GraphicAdSection(
                id = mainFeedSection.sectionUuid,
                brand = false,
                fullWidth = false,
            )
        }
        is FeedSection.Banner.FullWidthGraphicAd -> {
            SectionEvent.GraphicAdSection(
                id = mainFeedSection.sectionUuid,
                brand = false,
                fullWidth = true,
            )
        }
        is FeedSection.Banner.BrandGraphic -> {
            // This event has no id. It is identified by name and image only.
            SectionEvent.BrandSection(
                name = mainFeedSection.sectionName,
                imageInternalName = mainFeedSection.imageInternalName,
            )
        }
        is FeedSection.TilesSection -> {
            SectionEvent.TilesSection(
                id = mainFeedSection.sectionUuid,
                name = mainFeedSection.sectionName,
            )
        }
        is FeedSection.TitleWithSubtitle -> {
            SectionEvent.TitleWithSubtitleSection(
                id = mainFeedSection.sectionUuid,
                name = mainFeedSection.sectionName,
            )
        }
        is FeedSection.Banner.PersonalizationEncouragement -> {
            // A single object with no section data, so every such section produces the same event.
            SectionEvent.PersonalizationEncourageSection
        }
        else -> null
    }
}
