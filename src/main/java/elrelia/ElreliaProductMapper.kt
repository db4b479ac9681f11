package elrelia

import app.resources2.StringIds
import utils.ResourceStringProvider
import org.fenvanix.api.model.Product
import org.fenvanix.screens.scanner.ElreliaProductData
import org.fenvanix.screens.scanner.Score

class ElreliaProductMapper(private val resourceIdToStringMapper: ResourceStringProvider) {

    /**
     * The status is the same fixed string for every product. imageSrc is null when the product has
     * no image.
     */
    fun map(product: Product) = ElreliaProductData(
        ean = product.ean,
        status = resourceIdToStringMapper.getString(StringIds.elrelia_product_title),
        title = product.name,
        imageUrl = product.image?.url,
        score = mapScore(product.score)
    )

    /**
     * Copies the API score field by field into the screen Score; max becomes maxValue.
     */
    private fun mapScore(score: org.fenvanix.api.model.Score) = Score(
        value = score.value,
        max = score.max,
        label = score.label,
        color = score.color
    )
}
