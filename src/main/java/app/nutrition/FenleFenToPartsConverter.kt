package app.nutrition

import org.fenvanix.api.model.FenleFen
import org.fenvanix.api.model.Source

class FenleFenToPartsConverter(private val infoPartsBuilder: InfoPartsBuilder) {
    /**
     * The nutrient's source address, when it has one, is its only source.
     */
    fun convert(fenleFen: FenleFen) = infoPartsBuilder.buildParts(
        fenleFen.image, fenleFen.sections, fenleFen.sourceUri?.let { listOf(Source(null, it)) }, fenleFen.boxes
    )
}
