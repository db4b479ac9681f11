/*
 * UI state for the tags section: a loaded, possibly empty tag list, or a placeholder before
 * loading.
 */
package org.fenvanix.screens.product.tags

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class TagsState : Parcelable {

    @Parcelize
    data class TagsContainer(
        val tags: List<Tag>
    ) : TagsState()

    @Parcelize
    data object PlaceHolder : TagsState()
}
