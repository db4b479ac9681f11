/*
 * Draws a full-width footer row, inset by a resource margin on start, end and bottom, that holds
 * an icon, a label and a trailing arrow. A tap anywhere on the row calls
 * onAlternativesFooterClick, with no ripple.
 */
package app.product.promoted

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.resources2.DimenIds
import app.resources2.DrawableIds
import app.resources2.StringIds
import app.compose2.noRippleClickable
import app.ui.typography.AppColorsLocal
import app.ui.typography.AppTypographyLocal

/**
 * Used below as the corner radius of the rounded background, not as padding.
 */
private val AlternativesFooterHorizontalPadding: Dp = 12.dp
/**
 * Used below as the horizontal padding inside the background.
 */
private val AlternativesFooterVerticalPadding: Dp = 12.dp
/**
 * Height of the row inside the outer margin; the bottom margin adds to the total height.
 */
private val AlternativesFooterHeight: Dp = 40.dp

@Composable
fun AlternativesFooterComposeView(onAlternativesFooterClick: () -> Unit) {
    // Modifier order matters: the outer padding comes first, so the margin stays outside the 40.dp
    // height, the click area and the painted background, while the last padding insets the content
    // inside the background.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = dimensionResource(id = DimenIds.alternativesFooterMargin),
                end = dimensionResource(id = DimenIds.alternativesFooterMargin),
                bottom = dimensionResource(id = DimenIds.alternativesFooterMargin)
            )
            .height(AlternativesFooterHeight)
            .noRippleClickable { onAlternativesFooterClick() }
            .background(
                color = AppColorsLocal.current.baseBackground,
                shape = RoundedCornerShape(AlternativesFooterHorizontalPadding)
            )
            .padding(horizontal = AlternativesFooterVerticalPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(painter = painterResource(id = DrawableIds.alternativesFooterIcon), contentDescription = null)
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = stringResource(id = StringIds.alternativesFooterText),
            color = AppColorsLocal.current.brandBlue1,
            overflow = TextOverflow.Ellipsis,
            style = AppTypographyLocal.current.buttonB1ExtraBold14
        )
        // This weighted spacer takes the width left after the icon, gap and text, which pushes the
        // arrow to the end of the row.
        Spacer(modifier = Modifier.weight(1f))
        Icon(painter = painterResource(id = DrawableIds.alternativesFooterArrow), contentDescription = null)
    }
}
