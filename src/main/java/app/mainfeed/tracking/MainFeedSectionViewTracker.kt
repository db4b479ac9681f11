/*
 * Sends a view event to the app tracker the first time each section UUID is seen, with
 * MainFeedSectionEventCreator building the event. clearTrackedSections resets that memory so every
 * section can be reported again.
 */
package app.mainfeed.tracking

import analytics2.CompositeEventTracker
import org.fenvanix.screens.mainfeed.FeedSection

/**
 * Tracks section view impressions for the main feed, deduplicating by section UUID.
 *
 * BrandGraphic sections are tracked every time they are viewed (not deduplicated).
 */
class MainFeedSectionViewTracker(
    private val mainFeedSectionViewEventCreator: MainFeedSectionEventCreator,
    private val mainAppTracker: CompositeEventTracker,
) {
    /**
     * Holds only UUIDs whose event was actually sent.
     */
    private val trackedSectionIds: MutableSet<String> = mutableSetOf()

    private fun trackIfNotTracked(feedSection: FeedSection) {
        if (feedSection.sectionUuid !in trackedSectionIds) {
            trackSection(feedSection)
        }
    }

    private fun trackSection(feedSection: FeedSection) {
        val event = mainFeedSectionViewEventCreator.createViewEvent(feedSection)
        // A null event leaves the UUID out of the set, so such a section is checked again on each
        // view but never tracked.
        if (event != null) {
            mainAppTracker.track(event)
            trackedSectionIds.add(feedSection.sectionUuid)
        }
    }

    fun clearTrackedSections() {
        trackedSectionIds.clear()
    }

    fun onSectionViewed(mainFeedSection: FeedSection) {
        when (mainFeedSection) {
            is FeedSection.Banner.BrandGraphic -> trackSection(mainFeedSection)
            else -> trackIfNotTracked(mainFeedSection)
        }
    }
}
