/*
 * Converts one graphic section into a single banner. section.fullWidth picks FullWidthGraphic or
 * Graphic, and both get the same fields.
 */
package mainfeed.converters

import org.fenvanix.api.model.MainScreenApiSection
import org.fenvanix.screens.mainfeed.FeedSection

class GraphicMainFeedSectionConverter {
    fun convert(section: MainScreenApiSection.Graphic): FeedSection.Banner {
        // The aspect ratio is width over height as a Float, e.g. 1080x540 gives 2.0.
        val aspectRatio = section.image.width.toFloat() / section.image.height
        return if (section.fullWidth) {
            FeedSection.Banner.FullWidthGraphic(section.uuid, section.image.url, aspectRatio, section.internalName, section.deeplink)
        } else {
            FeedSection.Banner.Graphic(section.uuid, section.image.url, aspectRatio, section.internalName, section.deeplink)
        }
    }
}
