/*
 * Supplies the tags row of the product list. The holder inflates a compose view binding, and
 * binding draws content chosen from the shared tagsState rather than from the bound item: a
 * placeholder for the PlaceHolder state, or the tag list wired to the click and invalid-row
 * callbacks.
 */
package screens.product.adapter

import android.view.ViewGroup
import androidx.compose.runtime.State
import app.databinding.ComposeViewBinding3 as ComposeViewBinding
import delegates.AdapterDelegate
import app.extensions.layoutInflater
import org.fenvanix.screens.product.tags.Tag
import org.fenvanix.screens.product.tags.TagsState
import tagsview.TagListItem
import tagsview.TagsPlaceHolder
import tagsview.TagsView
import app.ui.typography.ContentSurface
import app.product.viewholder.BadgeComposeViewHolder

class TagsDelegate(
    private val tagsState: State<TagsState>,
    private val onTagClick: (List<Tag>, Tag) -> Unit,
    private val onInvalidMaxItemsInRow: () -> Unit,
) : AdapterDelegate<BadgeComposeViewHolder, TagListItem> {

    override fun createViewHolder(viewGroup: ViewGroup): BadgeComposeViewHolder {
        val layoutInflater = viewGroup.layoutInflater
        return BadgeComposeViewHolder(
            ComposeViewBinding.inflate(
                layoutInflater,
                viewGroup,
                false,
            ),
        )
    }

    override fun bindViewHolder(viewHolder: BadgeComposeViewHolder, position: Int, item: TagListItem) {
        viewHolder.composeView.setContent {
            ContentSurface {
                // Reading tagsState.value inside the composition makes the row recompose when the
                // state changes, without the adapter rebinding it. Any other state leaves the row
                // empty.
                when (tagsState.value) {
                    is TagsState.PlaceHolder -> {
                        TagsPlaceHolder()
                    }

                    is TagsState.TagsContainer -> {
                        // The cast repeats the branch check because the state is read again here
                        // rather than captured by the when.
                        TagsView(
                            tags = (tagsState.value as TagsState.TagsContainer).tags,
                            onTagClick = onTagClick,
                            onInvalidMaxItemsInRow = onInvalidMaxItemsInRow,
                        )
                    }
                    else -> {}
                }
            }
        }
    }
}
