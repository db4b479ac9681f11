/*
 * Maps each API page to a feed Page item in input order. Every item carries the enclosing
 * section's uuid and name, and the page's image, deeplink and statistics are copied across.
 */
package mainfeed.converters

import org.fenvanix.api.model.PagesSectionPage
import org.fenvanix.screens.mainfeed.FeedSection

class PagesMainFeedSectionConverter {
    /**
     * Category name and icon come only from the first tag; with no tags, both are null.
     */
    fun convertPages(
        pagesSectionProducts: List<PagesSectionPage>,
        sectionUuid: String,
        sectionName: String,
    ): List<FeedSection.Page> = pagesSectionProducts.map { page ->
        FeedSection.Page(
            sectionUuid = sectionUuid,
            sectionName = sectionName,
            name = page.name,
            title = page.title,
            categoryName = page.tags.firstOrNull()?.name,
            imageUrl = page.image.url,
            deeplink = page.deeplink,
            iconImage = page.tags.firstOrNull()?.image,
            commentsCount = page.statistics.commentsCount,
            ratingAvg = page.statistics.ratingAvg,
            ratingCount = page.statistics.ratingCount
        )
    }
}
