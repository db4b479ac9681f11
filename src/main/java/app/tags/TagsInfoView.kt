/*
 * Draws the tags bottom sheet as one scrolling list: a 24dp top gap, then each tag row followed by
 * a divider, then a 24dp bottom gap, then an optional personalization block. The composables hold
 * no state of their own. Info taps and button taps go back to the caller through the two lambdas.
 * The horizontal inset is shared by rows and dividers through tagHorizontalPadding, so the lines
 * stay aligned with the row content.
 */
package app.tags

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import org.fenvanix.R
import app.compose2.noRippleClickable
import org.fenvanix.screens.product.tags.Tag
import app.ui.typography.AppColorsLocal
import app.ui.typography.AppTypographyLocal

@Composable
internal fun TagsInfoView(
    tags: List<Tag>,
    onInfoClick: (deeplink: String) -> Unit,
    showPersonalizationEncouragement: Boolean,
    onPersonalizationButtonClick: () -> Unit,
) {
    // The nested scroll interop connection lets this Compose list share scroll with a View-based
    // parent, so a drag inside the list scrolls the list before the enclosing sheet moves.
    LazyColumn(
        modifier = Modifier.nestedScroll(rememberNestedScrollInteropConnection()),
    ) {
        item {
            Spacer(modifier = Modifier.height(24.dp))
        }

        // Every tag, including the last one, gets a divider under it. With an empty list, only the
        // two 24dp spacers are shown, plus the encouragement block when it is enabled.
        items(tags) { tag ->
            TagItem(
                tag = tag,
                onInfoClick = onInfoClick,
            )
            TagDivider()
        }
        item {
            Spacer(modifier = Modifier.height(24.dp))
        }

        // The flag is read while the list content is built, so the block is left out of the list
        // entirely when the flag is false, and no empty space is kept for it.
        if (showPersonalizationEncouragement) {
            item {
                PersonalizationEncouragement(
                    onPersonalizationButtonClick = onPersonalizationButtonClick,
                )
            }
        }
    }
}

@Composable
private fun PersonalizationEncouragement(
    onPersonalizationButtonClick: () -> Unit,
) {
    // The block's height is fixed by a dimension resource, and with Top arrangement the text and
    // button sit at its top, leaving any spare height below them.
    Column(
        modifier = Modifier.height(dimensionResource(R.dimen.personalization_encouragement_height)),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 4.dp, bottom = 20.dp),
            text = stringResource(R.string.tags_personalization_encouragement),
            color = colorResource(R.color.text_primary),
            textAlign = TextAlign.Center,
            style = AppTypographyLocal.current.subtitleS1Regular14,
        )
        RoundedTextButton(
            text = stringResource(R.string.tags_personalization_button),
            paddingValues = PaddingValues(
                horizontal = 61.dp,
                vertical = 10.dp,
            ),
            textStyle = AppTypographyLocal.current.subtitleS1Regular14,
            onClick = onPersonalizationButtonClick,
        )
    }
}

@Composable
private fun TagDivider() {
    // Dividers use the same horizontal padding as the tag rows, so each line spans the row's
    // content width and does not reach the sheet edges.
    Divider(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = tagHorizontalPadding,
            ),
        color = colorResource(R.color.divider),
        thickness = dimensionResource(R.dimen.divider_thickness),
    )
}

@Composable
private fun TagItem(
    tag: Tag,
    onInfoClick: (deeplink: String) -> Unit,
) {
    // The row does not fill the width, so it is only as wide as the icon, the name and the
    // optional info icon together.
    Row(
        modifier = Modifier
            .padding(
                horizontal = tagHorizontalPadding,
                vertical = dimensionResource(R.dimen.tag_item_vertical_padding),
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The same placeholder drawable is shown while the image loads and again if loading fails,
        // so the row keeps its icon size in both cases.
        AsyncImage(
            model = tag.imageUrl,
            contentDescription = "",
            placeholder = painterResource(R.drawable.ic_placeholder),
            error = painterResource(R.drawable.ic_placeholder),
            modifier = Modifier
                .size(
                    dimensionResource(R.dimen.tag_icon_size),
                ),
        )
        Text(
            modifier = Modifier
                .padding(
                    start = 8.dp,
                ),
            text = tag.name,
            color = colorResource(R.color.text_primary),
            style = AppTypographyLocal.current.headingH2ExtraBold18,
        )
        // The info icon appears only when the tag has a deeplink, so tags without one show no icon
        // and cannot be tapped.
        tag.deeplink?.let { deeplink ->
            Icon(
                painter = painterResource(R.drawable.ic_info),
                contentDescription = stringResource(R.string.tagInfo),
                modifier = Modifier
                    .padding(
                        start = 2.dp,
                        bottom = 10.dp,
                    )
                    .noRippleClickable {
                        // The non-null deeplink captured by let is passed on, so the callback
                        // never receives null.
                        onInfoClick(deeplink)
                    },
            )
        }
    }
}

/**
 * Shared by TagItem and TagDivider, so changing it moves the rows and the divider lines together.
 */
private val tagHorizontalPadding = 16.dp
