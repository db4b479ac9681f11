/*
 * Shows a product's tags in a box anchored at the top start. It draws an empty-state view for an
 * empty list, the tags otherwise, and a placeholder while loading.
 */
package app.scanner.view

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import org.fenvanix.screens.product.tags.TagsState
import tagsview.EmptyTagsView
import tagsview.TagsPlaceHolder
import tagsview.TagsView

@Composable
fun showTags(modifier: Modifier = Modifier, tagsState: TagsState) {

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        when (tagsState) {
            is TagsState.TagsContainer -> {
                // An empty list gets its own view instead of reaching TagsView.
                if (tagsState.tags.isEmpty()) {
                    EmptyTagsView()
                } else {
                    // Tag clicks and the action are ignored here.
                    TagsView(tagsState.tags, { _, _ -> }, false, onInvalidMaxItemsInRow = {})
                }
            }

            TagsState.PlaceHolder ->
                TagsPlaceHolder()

            else -> {
                // Any other state leaves the box empty.
                Unit
            }
        }
    }
}
