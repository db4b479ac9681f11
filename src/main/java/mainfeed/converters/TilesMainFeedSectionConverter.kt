/*
 * Converts tile images into banner tiles, one per image in input order. The aspect ratio is float
 * width over height, so 800 by 400 gives 2.0.
 */
package mainfeed.converters

import app.jaltador.ShowTileBadgeEvaluator
import org.fenvanix.api.model.TileImage
import org.fenvanix.screens.mainfeed.FeedSection

class TilesMainFeedSectionConverter(
    private val evaluator: ShowTileBadgeEvaluator
) {
    suspend fun convertToTilesMainFeedSection(
        images: List<TileImage>,
        sectionName: String,
        showBadge: Boolean
    ): List<FeedSection.Banner.Tile> = buildList {
        // Each tile's uuid is the image's own uuid. The evaluator is asked only when the section
        // turns badges on; otherwise the badge is false and no call is made.
        images.forEach { image ->
            add(FeedSection.Banner.Tile(
                sectionUuid = image.uuid,
                aspectRatio = image.image.width.toFloat().div(image.image.height),
                url = image.image.url,
                showShadow = image.shadow,
                sectionName = sectionName,
                deeplink = image.deeplink,
                imageInternalName = image.imageInternalName,
                showBadge = if (showBadge) evaluator.shouldShowBadge(
                    image.uuid,
                    image.editDate,
                    image.premium
                ) else false,
                editDate = image.editDate,
                isPremium = image.premium
            ))
        }
    }
}
