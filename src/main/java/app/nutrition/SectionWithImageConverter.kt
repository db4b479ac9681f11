/*
 * Builds the image-bearing lead paragraph from a section and an image URL.
 */
package app.nutrition

import app.content.ContentItem
import org.fenvanix.api.model.Image
import org.fenvanix.api.model.InfoSection

class SectionWithImageConverter {

    private companion object {
        // collapses runs of line breaks into a single space
        private val newlineRegex = Regex("\n+")
    }

    /**
     * Only the content is flattened: "a\n\nb" becomes "a b"; the header is kept as is, and "\r" is
     * not matched.
     */
    fun toParagraph(section: InfoSection, image: Image) =
            ContentItem.ParagraphWithImage(
                    header = section.header,
                    content = newlineRegex.replace(section.content, " "),
                    imageUrl = image.url
            )
}
