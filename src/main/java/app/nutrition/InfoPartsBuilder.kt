/*
 * Assembles the ordered content list for the info screen from API sections, sources and boxes,
 * delegating each kind to its converter.
 */
package app.nutrition

import app.content.ContentItem
import infosources.SourcesToInfoPartSourcesConverter
import org.fenvanix.api.model.Box
import org.fenvanix.api.model.Image
import org.fenvanix.api.model.InfoSection
import org.fenvanix.api.model.Source

class InfoPartsBuilder(
        private val infoSectionsToParagraphsConverter: InfoSectionsConverter,
        private val infoSectionToParagraphWithImageConverter: SectionWithImageConverter,
        private val sourcesToInfoPartSourcesConverter: SourcesToInfoPartSourcesConverter,
        private val boxesToNextItemsConverter: BoxesConverter) {

    fun buildParts(image: Image, sections: List<InfoSection>, sources: List<Source>?, boxes: List<Box>): List<ContentItem> {
        val parts = ArrayList<ContentItem>()
        // Only the first section carries the image; with no sections the image is unused. Example:
        // three sections and null sources give ParagraphWithImage, Paragraph, Paragraph,
        // NextItems.
        if (sections.isNotEmpty()) {
            parts.add(infoSectionToParagraphWithImageConverter.toParagraph(sections.first(), image))
            parts.addAll(infoSectionsToParagraphsConverter.convert(sections.drop(1)))
        }
        sources?.let { parts.addAll(sourcesToInfoPartSourcesConverter.convert(it)) }
        // Boxes always end the list, even when empty.
        parts.add(boxesToNextItemsConverter.convert(boxes))
        return parts
    }

}
