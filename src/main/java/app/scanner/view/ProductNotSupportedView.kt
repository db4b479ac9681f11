/*
 * Shows the state for a scanned product the app does not support: a warning header, the scanned
 * ean in a tinted chip, a short description and a button that asks the caller to remove the
 * product. ProductNotSupportedView stacks these in a centered column and pushes the button to the
 * bottom. The ean string is the only data passed in; it is displayed and also handed back
 * unchanged through the removal callback.
 */
package app.scanner.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.analytics.events.ClickSource
import app.compose2.nonScaledTextStyle
import org.fenvanix.R
import app.tags.RoundedTextButton
import app.ui.typography.AppColorsLocal
import app.ui.typography.AppTypographyLocal

/**
 * Used only as the column's start and end padding, not to size any icon.
 */
private val notSupportedIconSize = 24.dp

@Composable
private fun ProductNotSupportedHeader() {
    // The emoji and the title sit 8dp apart in one row. The title is held to one line with an
    // ellipsis, so a long translation is cut off rather than wrapping under the emoji.
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text("⚠️", style = AppTypographyLocal.current.headingH2ExtraBold18)

        Text(
            text = stringResource(R.string.product_not_supported_title),
            style = nonScaledTextStyle(AppTypographyLocal.current.headingH2ExtraBold18),
            color = AppColorsLocal.current.baseText,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

@Composable
fun EanWithIcon(ean: String) {
    // Background comes before padding in the chain, so the 4dp by 2dp padding falls inside the
    // rounded tinted chip and enlarges it.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        modifier = Modifier
            .background(
                color = colorResource(R.color.ean_background),
                shape = RoundedCornerShape(4.dp)
            )
            .padding(horizontal = 4.dp, vertical = 2.dp)
    ) {
        // A null contentDescription marks the barcode icon as decorative, since the ean text
        // beside it carries the information.
        Icon(
            painter = painterResource(R.drawable.ic_barcode),
            contentDescription = null,
            tint = AppColorsLocal.current.baseText,
        )
        Text(
            ean,
            style = nonScaledTextStyle(AppTypographyLocal.current.subtitleS1Regular14),
            color = AppColorsLocal.current.baseText,
        )
    }
}

@Composable
fun ProductNotSupportedView(
    modifier: Modifier,
    ean: String,
    onRemoveProductFromListClick: (String, ClickSource) -> Unit,
) {
    // The padding is chained onto the caller's modifier, so the caller's size and offset modifiers
    // apply outside this 39dp top inset.
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier.padding(
            start = notSupportedIconSize,
            top = 39.dp,
            end = notSupportedIconSize,
        )
    ) {
        ProductNotSupportedHeader()
        Spacer(modifier = Modifier.height(4.dp))

        EanWithIcon(ean = ean)
        Spacer(modifier = Modifier.height(8.dp))

        // At most three lines are shown, and the rest ends in an ellipsis.
        Text(
            text = stringResource(R.string.product_not_supported_description),
            style = nonScaledTextStyle(AppTypographyLocal.current.headingH4SemiBold14),
            color = AppColorsLocal.current.baseText80Opacity,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
        )


        // The weighted spacer takes whatever height remains after the fixed content. This keeps
        // the button at the bottom of the height the caller's modifier gives the column.
        Spacer(modifier = Modifier.weight(1f))

        // Aligning to End overrides the column's centered alignment for this button only. The
        // click passes the same ean that is shown above, tagged as Button.
        RoundedTextButton(
            modifier = Modifier
                .align(Alignment.End)
                .padding(bottom = 16.dp),
            text = stringResource(R.string.remove_product_from_list),
            paddingValues = PaddingValues(dimensionResource(R.dimen.button_horizontal_padding), 10.dp),
            textStyle = nonScaledTextStyle(AppTypographyLocal.current.labelL1SemiBold12),
            onClick = { onRemoveProductFromListClick(ean, ClickSource.Button) }
        )
    }
}
