/*
 * Shows the nutrient details title with a dimmer subtitle under it, stacked left-aligned at full
 * width.
 */
package nutrients

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.resources2.StringIds
import app.ui.typography.AppColorsLocal
import app.ui.typography.AppTypographyLocal

@Composable
fun NutrientDetailsHeader(
    per100Unit: String
) {
    // The column's top and bottom padding come from the file-private values at the end of this
    // file.
    Column(
        modifier = Modifier.fillMaxWidth().padding(top = topPadding, bottom = bottomPadding),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(StringIds.nutrientDetailsHeaderTitle),
            color = AppColorsLocal.current.baseText,
            style = AppTypographyLocal.current.headingH3ExtraBold16
        )
        // per100Unit is the format argument of the string resource. The 4dp top and 8dp bottom
        // padding here add to the column's own bottom padding, so the space below the header is
        // 16dp in total.
        Text(
            text = stringResource(StringIds.nutrientDetailsHeaderPer100Unit, per100Unit),
            modifier = Modifier.padding(top = 4.dp, bottom = 8.dp),
            color = AppColorsLocal.current.baseText80Opacity,
            style = AppTypographyLocal.current.headingH4SemiBold14
        )
    }
}

/**
 * These paddings are file-private, so they do not clash with the same-named values in
 * FenleFenComponent.kt.
 */
private val topPadding = 24.dp
private val bottomPadding = 8.dp
