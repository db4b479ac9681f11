/*
 * Maps sections one-to-one to Paragraphs with header and content unchanged.
 */
package app.nutrition

import app.content.ContentItem
import org.fenvanix.api.model.InfoSection

class InfoSectionsConverter {
    fun convert(sections: List<InfoSection>) = sections
            .map {
                ContentItem.Paragraph(it.header, it.content)
            }
}
