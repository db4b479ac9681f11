/*
 * Builds the personalization banner from its API section; the aspect ratio is width over height as
 * a float, so 1200 by 600 gives 2.0.
 */
package mainfeed.converters

import org.fenvanix.api.model.MainScreenApiSection
import org.fenvanix.screens.mainfeed.FeedSection

class PersonalizationEncourageConverter {
    fun convertPersonalizationEncouragement(section: MainScreenApiSection.PersonalizationEncouragementApiModel) = FeedSection.Banner.PersonalizationEncouragement(
        sectionUuid = section.uuid,
        url = section.image.url,
        aspectRatio = section.image.width.toFloat().div(section.image.height),
        deeplink = section.deeplink
    )
}
