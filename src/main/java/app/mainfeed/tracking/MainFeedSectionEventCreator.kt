/*
 * Maps each main-feed section to the analytics view event that describes it, in one stateless when
 * over the section's subtype. Sections that share an event type are told apart by flags: isFull
 * separates full-width graphics from regular ones, and fromCarousel is false for every ad mapped
 * here.
 */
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
     * Branches are tested in order, and any subtype no branch matches falls to else and yields
     * null, so callers must skip a null result rather than track it.
     */
    fun createViewEvent(mainFeedSection: FeedSection): SectionEvent? = when (mainFeedSection) {
        is FeedSection.Product -> {
            SectionEvent.Products(
                sectionUuid = mainFeedSection.sectionUuid,
                sectionName = mainFeedSection.sectionName,
            )
        }
        is FeedSection.Page -> {
            SectionEvent.Pages(
                sectionUuid = mainFeedSection.sectionUuid,
                sectionName = mainFeedSection.sectionName,
            )
        }
        is FeedSection.Banner.Graphic -> {
            // Graphic and FullWidthGraphic produce the same event type; only isFull differs, false
            // here and true in the next branch.
            SectionEvent.Graphic(
                sectionUuid = mainFeedSection.sectionUuid,
                sectionName = mainFeedSection.sectionName,
                isFull = false,
            )
        }
        is FeedSection.Banner.FullWidthGraphic -> {
            SectionEvent.Graphic(
                sectionUuid = mainFeedSection.sectionUuid,
                sectionName = mainFeedSection.sectionName,
                isFull = true,
            )
        }
        is FeedSection.Banner.GraphicAd -> {
            // fromCarousel stays false for ads shown as feed sections; BrandImpressionTracker
            // builds this same event with fromCarousel true for carousel brand ads.
            SectionEvent.GraphicAd(
                sectionUuid = mainFeedSection.sectionUuid,
                fromCarousel = false,
                isFull = false,
            )
        }
        is FeedSection.Banner.FullWidthGraphicAd -> {
            SectionEvent.GraphicAd(
                sectionUuid = mainFeedSection.sectionUuid,
                fromCarousel = false,
                isFull = true,
            )
        }
        is FeedSection.Banner.BrandGraphic -> {
            // Unlike the other events, this one carries no section UUID, only the section name and
            // image name.
            SectionEvent.Brand(
                sectionName = mainFeedSection.sectionName,
                imageInternalName = mainFeedSection.imageInternalName,
            )
        }
        is FeedSection.TilesSection -> {
            SectionEvent.Tiles(
                sectionUuid = mainFeedSection.sectionUuid,
                sectionName = mainFeedSection.sectionName,
            )
        }
        is FeedSection.TitleWithSubtitle -> {
            SectionEvent.TitleWithSubtitle(
                sectionUuid = mainFeedSection.sectionUuid,
                sectionName = mainFeedSection.sectionName,
            )
        }
        is FeedSection.Banner.PersonalizationEncouragement -> {
            // A single event object with no fields, so every personalization section reports the
            // same event.
            SectionEvent.PersonalizationEncourageSection
        }
        else -> null
    }
}
