/*
 * Converts the tags API model to a TagsContainer, one Tag per API tag, in order.
 */
package org.fenvanix.screens.product.tags

import org.fenvanix.api.model.tags.TagsApiModel

class TagsApiConverter {

    fun toTagsContainer(tagsApiModel: TagsApiModel): TagsState.TagsContainer {
        return TagsState.TagsContainer(
            tagsApiModel.tags.map { Tag(it.id, it.name, it.image.url, it.deeplink) }
        )
    }

}
