/*
 * Lays out an ingredients section as a padded column. A header row comes first, showing a fixed
 * ingredients title and a clickable button label supplied by the caller. The caller's content
 * lambda is drawn below it. The public function owns the section padding, and the private header
 * owns the row layout and click handling.
 */
package app.product.promoted

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose2.noRippleClickable
import app.resources2.DimenIds
import app.resources2.StringIds
import androidx.compose.material.Text
import app.ui.typography.AppColorsLocal
import app.ui.typography.AppTypographyLocal

@Composable
fun IngredientSectionWithHeader(
    headerButtonCopy: String,
    onHeaderButtonClickListener: () -> Unit,
    sectionContent: @Composable () -> Unit
) {
    Column(
        modifier = Modifier.padding(
            horizontal = dimensionResource(DimenIds.sectionHorizontalPadding),
            vertical = dimensionResource(DimenIds.sectionVerticalPadding)
        )
    ) {
        IngredientSectionHeader(
            headerButtonCopy,
            onHeaderButtonClickListener
        )
        // Content sits directly under the header, with no gap beyond the header row's 8dp bottom
        // padding.
        sectionContent()
    }
}

@Composable
private fun IngredientSectionHeader(
    label: String,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .padding(bottom = 8.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(StringIds.ingredientsHeader),
            style = AppTypographyLocal.current.headingH3ExtraBold16,
            color = AppColorsLocal.current.baseText
        )
        // The weighted spacer takes all leftover width in the full-width row, which pushes the
        // button label to the right edge.
        Spacer(Modifier.weight(1.0f))
        // Only this label takes clicks, and it shows no ripple; the title text is not clickable.
        Text(
            text = label,
            style = AppTypographyLocal.current.buttonB2SemiBold14,
            color = AppColorsLocal.current.brandBlue1,
            modifier = Modifier.noRippleClickable { onClick() }
        )
    }
}
