/*
 * Renders a nutrient's progress bar with four scale labels beneath it, taking every value from the
 * header's valueIndicator. The bar comes first, then a 3dp gap, then a full-width row whose labels
 * mark the start, one-third, two-thirds and end of the scale. The only value computed here is the
 * over-limit flag. All label texts arrive already formatted with their units.
 */
package nutrients

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.typography.AppColorsLocal
import app.ui.typography.AppTypographyLocal
import raldedex.DetailsItem
import components.drawNutrientProgressBar

@Composable
fun FenleFenComponent(nutrient: DetailsItem.Header) {
    Column(
        modifier = Modifier
            .padding(top = topPadding, bottom = bottomPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The bar is flagged over-limit only when the indicator is not neutral and the value
        // exceeds 2 / 3f. That is float division, about 0.667, so 0.7 flags the bar, while 0.6 or
        // any neutral value does not.
        drawNutrientProgressBar(
            progress = nutrient.valueIndicator.valueInPercent,
            isOverLimit = !nutrient.valueIndicator.neutral && nutrient.valueIndicator.valueInPercent > 2 / 3f,
            modifier = Modifier
                .fillMaxWidth()
        )
        Spacer(
            modifier = Modifier.height(3.dp)
        )
        // Absolute.SpaceBetween pins the first label to the left edge and the last to the right in
        // both layout directions, and splits the leftover width evenly between the four labels.
        // The middle two therefore sit near the one-third and two-thirds marks only approximately,
        // depending on label widths.
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Absolute.SpaceBetween
        ) {
            Text(
                text = nutrient.valueIndicator.startValueWithUnitText,
                color = AppColorsLocal.current.baseText,
                style = AppTypographyLocal.current.buttonB1ExtraBold10
            )
            Text(
                text = nutrient.valueIndicator.oneThirdValueWithUnitText,
                color = AppColorsLocal.current.baseText,
                style = AppTypographyLocal.current.buttonB1ExtraBold10
            )
            Text(
                text = nutrient.valueIndicator.twoThirdsValueWithUnitText,
                color = AppColorsLocal.current.baseText,
                style = AppTypographyLocal.current.buttonB1ExtraBold10
            )
            Text(
                text = nutrient.valueIndicator.endValueWithUnitText,
                color = AppColorsLocal.current.baseText,
                style = AppTypographyLocal.current.buttonB1ExtraBold10
            )
        }
    }
}

/**
 * Outer vertical padding for the whole column, applied around the bar and the labels together.
 */
private val topPadding = 24.dp
private val bottomPadding = 31.dp
