/*
 * Draws a row of round tag images in Compose, plus an empty-state row and a loading row of grey
 * circles. TagsView and TagsPlaceHolder both read the width from BoxWithConstraints and pass it to
 * maxItemsInRowCount to learn how many 48dp slots fit. TagsView starts collapsed: it shows a
 * single row and, when tags overflow, puts a "+N" button in the last slot. Tapping that button
 * sets a remembered flag, and the full list then wraps into as many rows as it needs. Tag clicks
 * report the whole list together with the tapped tag.
 */
package tagsview

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import app.ui.typography.AppColorsLocal
import app.ui.typography.AppTypographyLocal
import org.fenvanix.screens.product.tags.Tag
import org.fenvanix.R

/**
 * Each tag slot is ButtonSize plus TagSpacing, which is 48dp; the row count math relies on both
 * values.
 */
private val ButtonSize = 40.dp
private val TagSpacing = 8.dp

@Composable
fun EmptyTagsView() {
    // Shows two fixed grey circles and then the empty-state text; it does not depend on the width.
    Row(
        modifier = Modifier
            .padding(vertical = dimensionResource(R.dimen.vertical_padding)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Placeholder circles
        repeat(2) {
            Box(
                modifier = Modifier
                    .padding(end = TagSpacing)
                    .size(ButtonSize)
                    .background(
                        color = AppColorsLocal.current.baseSeparator,
                        shape = CircleShape
                    )
            )
        }

        // Empty state message
        Text(
            text = stringResource(R.string.empty_tags),
            color = AppColorsLocal.current.baseText,
            style = AppTypographyLocal.current.subtitleS1Regular14
        )
    }
}

@Composable
private fun ExpandTagButton(count: Int, onClick: () -> Unit) {
    // Passing null as the indication means taps show no ripple; the count is drawn with a leading
    // plus, so 4 appears as "+4".
    Box(
        modifier = Modifier
            .size(ButtonSize)
            .border(1.dp, colorResource(R.color.tag_border), CircleShape)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            ),
        contentAlignment = Alignment.Center
    ) {
        val url = "+$count"
        Text(
            text = url,
            color = AppColorsLocal.current.baseText,
            style = AppTypographyLocal.current.headingH2ExtraBold18
        )
    }
}

@Composable
private fun Tag(tag: Tag, onClick: () -> Unit, extended: Boolean) {
    // The same placeholder painter is used while the image loads and when it fails. Clicks are
    // enabled only when extended is true, so with false the image still shows but ignores taps.
    // Padding is applied before size, so each image takes 40dp plus 8dp of trailing space,
    // matching one slot.
    Surface {
        AsyncImage(
            model = tag.imageUrl,
            contentDescription = tag.name,
            placeholder = painterResource(R.drawable.ic_placeholder),
            error = painterResource(R.drawable.ic_placeholder),
            modifier = Modifier
                .padding(end = TagSpacing)
                .size(ButtonSize)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    enabled = extended,
                    onClick = onClick
                )
        )
    }
}

@Composable
fun TagsPlaceHolder(modifier: Modifier = Modifier) {
    BoxWithConstraints(modifier = modifier) {
        // One placeholder circle per tag that fits in a row
        val placeholderCount = maxItemsInRowCount(maxWidth, dimensionResource(R.dimen.horizontal_padding))
        Row(
            modifier = Modifier
                .padding(vertical = dimensionResource(R.dimen.vertical_padding))
        ) {
            // When the width fits no slot, the count is zero or less and repeat draws nothing.
            repeat(placeholderCount) {
                Box(
                    modifier = Modifier
                        .padding(end = TagSpacing)
                        .size(ButtonSize)
                        .background(
                            color = AppColorsLocal.current.baseSeparator,
                            shape = CircleShape
                        )
                )
            }
        }
    }
}

/**
 * Subtracts the padding on both sides, then divides by the slot width and truncates the result.
 * For example, 360dp with 16dp padding gives 328 / 48 = 6.83, which becomes 6. A width narrower
 * than the padding or than one slot gives zero or a negative count.
 */
private fun maxItemsInRowCount(maxWidth: Dp, contentPadding: Dp): Int {
    val availableWidth = maxWidth - contentPadding * 2
    val itemWidth = ButtonSize + TagSpacing
    return (availableWidth / itemWidth).toInt()
}

@Composable
fun TagsView(
    tags: List<Tag>,
    onTagClick: (List<Tag>, Tag) -> Unit,
    extended: Boolean = true,
    onInvalidMaxItemsInRow: () -> Unit,
) {
    // An empty list draws nothing at all, not even EmptyTagsView.
    if (tags.isEmpty()) {
        return
    }
    BoxWithConstraints {
        // This flag is only ever set to true here, so once expanded the view stays expanded while
        // it remains in composition.
        var expanded by remember { mutableStateOf(false) }

        // Calculate items per row based on available width
        val maxItemsInRow = maxItemsInRowCount(maxWidth, dimensionResource(R.dimen.horizontal_padding))
        // This guard keeps the ceiling division from dividing by zero and keeps take from getting
        // a negative count, which would throw. The callback runs during composition, so every
        // recomposition at too small a width calls it again.
        if (maxItemsInRow <= 0) {
            onInvalidMaxItemsInRow()
            return@BoxWithConstraints
        }
        
        // Show collapsed view with +N button or expanded view
        if (!expanded) {
            // Show collapsed view with +N button
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = dimensionResource(R.dimen.vertical_padding))
            ) {
                // With 6 slots and 9 tags, the else branch draws 5 tags and then "+4" in the sixth
                // slot.
                if (tags.size <= maxItemsInRow) {
                    tags.forEach { tag ->
                        Tag(tag, onClick = { onTagClick(tags, tag) }, extended)
                    }
                } else {
                    tags.take(maxItemsInRow - 1).forEach { tag ->
                        Tag(tag, onClick = { onTagClick(tags, tag) }, extended)
                    }
                    val remainingCount = tags.size - (maxItemsInRow - 1)
                    ExpandTagButton(remainingCount) { 
                        expanded = true
                    }
                }
            }
        } else {
            // Show expanded wrapped view
            Column(
                modifier = Modifier
                    .padding(vertical = dimensionResource(R.dimen.vertical_padding))
            ) {
                // Calculate number of rows needed
                val rows = (tags.size + maxItemsInRow - 1) / maxItemsInRow // Ceiling division
                
                // Create rows of tags
                for (rowIndex in 0 until rows) {
                    val startIndex = rowIndex * maxItemsInRow
                    val endIndex = minOf(startIndex + maxItemsInRow, tags.size)
                    
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 8.dp)
                    ) {
                        for (i in startIndex until endIndex) {
                            val tag = tags[i]
                            // Each loop pass has its own i, so every lambda reports its own tag
                            // rather than the last one.
                            Tag(tag, onClick = { onTagClick(tags, tags[i]) }, extended)
                        }
                    }
                }
            }
        }
    }
}
