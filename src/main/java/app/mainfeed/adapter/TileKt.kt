/*
 * Renders a horizontal row of image tiles and reports clicks and first-time visibility to
 * callbacks. TileSection keeps one LazyListState per sectionUuid in a remembered map, drives a
 * LazyRow keyed by each tile's sectionUuid, and watches visible items through snapshotFlow to call
 * tileViewListener. Tile draws each image with Coil, adds a border only when showShadow is set,
 * and overlays BadgeBox when showBadge is set.
 */
package app.mainfeed.adapter

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import app.compose2.filterVisibleItems
import app.compose2.nonScaledTextStyle
import app.ui.typography.AppTypographyLocal
import app.resources.ColorIds
import app.resources2.DimenIds
import app.resources2.StringIds
import org.fenvanix.R
import org.fenvanix.screens.mainfeed.FeedSection.Banner.Tile

/**
 * Used as the corner radius for the tile's border and clip.
 */
private val badgeSize = 18.dp

private val tileWidth = 122.dp

/**
 * Serves both as the padding around each image and as the side of the small square above the
 * badge.
 */
private val gap = 5.dp

private val topPadding = 12.dp

private val smallPadding = 4.dp

private val badgeInset = 24.dp

private val tileHeight = 61.dp

private val badgeColor = Color(0xFFEC3E53)

private val cardColor = Color(0xFFD7172F)

@Composable
fun BadgeBox(modifier: Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(Modifier.size(gap).background(cardColor, RoundedCornerShape(topStart = smallPadding)))
        Box(
            modifier = Modifier.width(badgeInset).height(tileHeight)
                .background(badgeColor, RoundedCornerShape(topEnd = topPadding, bottomStart = topPadding)),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = stringResource(StringIds.badgeText),
                color = Color.White,
                style = nonScaledTextStyle(AppTypographyLocal.current.subtitleS3SemiBold10)
            )
        }
    }
}

@Composable
fun Tile(tile: Tile, tileClickListener: (Tile) -> Unit) {
    // With showShadow false the border width is 0 dp, so no border is drawn.
    val elevation = if (tile.showShadow) dimensionResource(DimenIds.tileBorderWidth) else 0.dp
    val borderColor = colorResource(ColorIds.tileBorder)
    Box {
        // Padding comes before border, so the border sits 5 dp inside the box. Height scales from
        // the fixed width: an aspectRatio of 0.5 gives 122 × 0.5 = 61 dp.
        AsyncImage(
            model = tile.url,
            contentDescription = "",
            modifier = Modifier
                .padding(gap)
                .border(elevation, borderColor, RoundedCornerShape(badgeSize))
                .width(tileWidth)
                .height(tileWidth * tile.aspectRatio.toFloat())
                .align(Alignment.Center)
                .clip(RoundedCornerShape(badgeSize))
                .clickable { tileClickListener(tile) },
            placeholder = painterResource(R.drawable.ic_placeholder),
            error = painterResource(R.drawable.ic_placeholder),
            contentScale = ContentScale.Crop
        )
        if (tile.showBadge) {
            // The end padding of gap lines the badge up with the padded image edge.
            BadgeBox(Modifier.align(Alignment.TopEnd).padding(end = gap))
        }
    }
}

@Composable
fun TileSection(
    tiles: List<Tile>,
    tileClickListener: (Tile) -> Unit,
    tileViewListener: (Tile) -> Unit,
    sectionUuid: String
) {
    // The map survives recomposition, so a section that returns with the same sectionUuid gets
    // back its earlier scroll position.
    val listStates = remember { mutableStateMapOf<String, LazyListState>() }
    val state = listStates.getOrPut(sectionUuid) { LazyListState() }
    val seenKeys = remember { mutableSetOf<String>() }
    // The collector below keeps running while state is unchanged, so it reads tiles through this
    // holder to see the latest list without restarting.
    val currentTiles = rememberUpdatedState(tiles)

    // Reports every tile once, the first time it becomes visible.
    LaunchedEffect(state) {
        // snapshotFlow re-reads the visible items whenever the scroll state they depend on
        // changes, and emits only when the result differs from the last one.
        snapshotFlow { state.filterVisibleItems(40f) }
            .collect { visibleItems ->
                visibleItems.forEach { item ->
                    val key = item.key.toString()
                    if (key !in seenKeys) {
                        seenKeys += key
                        // item.index addresses the current tiles list, so indexes reported by the
                        // row must still be valid in it.
                        tileViewListener(currentTiles.value[item.index])
                    }
                }
            }
    }

    LazyRow(
        modifier = Modifier
            .padding(vertical = dimensionResource(DimenIds.sectionVerticalPadding)),
        state = state,
        contentPadding = PaddingValues(horizontal = 11.dp)
    ) {
        items(
            count = tiles.size,
            key = { tiles[it].sectionUuid },
            contentType = { null }
        ) { index ->
            Tile(tiles[index], tileClickListener)
        }
    }
}
