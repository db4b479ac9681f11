package mainfeed.converters

import app.home.Score as Score2
import org.fenvanix.api.model.ProductsSectionProduct
import org.fenvanix.api.model.Score
import org.fenvanix.screens.mainfeed.FeedSection

class ProductMainFeedSectionConverter {

    /**
     * Copies the API score field by field into the app's Score2 model.
     */
    private fun convertScore(score: Score) = Score2(
        value = score.value,
        max = score.max,
        label = score.label,
        color = score.color
    )

    /**
     * One Product per input product, in input order. Every item carries the enclosing section's
     * uuid and name, so items stay traceable to their section.
     */
    fun convertProducts(
        productsSectionProducts: List<ProductsSectionProduct>,
        sectionUuid: String,
        sectionName: String,
    ): List<FeedSection.Product> = productsSectionProducts.map { product ->
        FeedSection.Product(
            sectionUuid = sectionUuid,
            sectionName = sectionName,
            ean = product.ean,
            name = product.name,
            score = convertScore(product.score),
            imageUrl = product.image.url,
            badgeImage = product.badgeImage,
        )
    }
}
