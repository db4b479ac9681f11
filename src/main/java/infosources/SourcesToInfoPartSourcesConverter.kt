/*
 * Maps each API Source to a ContentItem.Source with the same url and text, keeping the list order.
 */
package infosources

import app.content.ContentItem
import org.fenvanix.api.model.Source

class SourcesToInfoPartSourcesConverter {
    fun convert(sources: List<Source>) = sources.map { ContentItem.Source(it.url, it.text) }
}
