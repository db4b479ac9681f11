package app.compose2

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import kotlin.math.max

/**
 * Returns the visible percentage of [info] on screen
 */
fun LazyListState.visiblePercent(info: LazyListItemInfo): Float {
    val viewport = this.layoutInfo
    // Part of the item hidden before the start of the viewport.
    val inViewItemStart = max(0, viewport.viewportStartOffset - info.offset)

    // Part of the item hidden past the end of the viewport
    val inViewItemEnd = max(0, info.offset + info.size - viewport.viewportEndOffset)

    val visiblePixels = info.size - inViewItemStart - inViewItemEnd
    val pixelsOutOfView = info.size - visiblePixels
    // Item size 200 at offset -50 in a 0..1000 viewport has 50 pixels hidden, so 150 are visible,
    // giving 75.
    return max(0f, 100f - pixelsOutOfView * 100f / info.size)
}

/**
 * Returns the visible items whose visiblePercent is at least [minVisiblePercent]
 */
fun LazyListState.filterVisibleItems(minVisiblePercent: Float): List<LazyListItemInfo> =
    this.layoutInfo.visibleItemsInfo.filter { visiblePercent(it) >= minVisiblePercent }
