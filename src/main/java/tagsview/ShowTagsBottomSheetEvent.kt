/*
 * Immutable event payload pairing a list of Tag with a boolean flag.
 */
package tagsview

import org.fenvanix.screens.product.tags.Tag

data class ShowTagsBottomSheetEvent(
    val tags: List<Tag>,
    val showPersonalizationEncourage: Boolean
)
