/*
 * Draws a feed's tiles section as one RecyclerView row by inflating a layout that holds a
 * ComposeView, then filling it with Compose content on each bind. The two callbacks given at
 * construction pass unchanged to TileSection, along with the section's tiles and sectionUuid.
 */
package app.mainfeed.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.ComposeContainerBinding
import delegates.AdapterDelegate
import org.fenvanix.screens.mainfeed.FeedSection.TilesSection
import org.fenvanix.screens.mainfeed.FeedSection.Banner.Tile
import app.ui.typography.ContentSurface
import ui.holder.TileSectionViewHolder

class MainFeedTilesSectionAdapter(
    private val tileClickListener: (Tile) -> Unit,
    private val tileViewListener: (Tile) -> Unit,
) : AdapterDelegate<TileSectionViewHolder, TilesSection> {

    override fun createViewHolder(viewGroup: ViewGroup): TileSectionViewHolder {
        // attachToParent is false because RecyclerView adds the row to its parent itself.
        return TileSectionViewHolder(ComposeContainerBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false))
    }

    override fun bindViewHolder(viewHolder: TileSectionViewHolder, position: Int, item: TilesSection) {
        // setContent replaces the recycled row's earlier composition, so no tiles from a previous
        // item stay visible.
        viewHolder.composeView.setContent {
            ContentSurface {
                TileSection(item.tiles, tileClickListener, tileViewListener, item.sectionUuid)
            }
        }
    }
}
