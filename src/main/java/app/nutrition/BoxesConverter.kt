/*
 * Wraps one NextItem per box (id, name, image URL) into a single NextItems.
 */
package app.nutrition

import app.content.ContentItem
import app.content.NextItem
import org.fenvanix.api.model.Box

class BoxesConverter {
    fun convert(boxes: List<Box>) =
            ContentItem.NextItems(boxes.map { NextItem(it.id, it.name, it.image.url) })
}
