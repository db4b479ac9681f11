/*
 * Draws nutrient detail items as one full-width card with a rounded 1dp border, in list order.
 * Header and HeaderWithChild items get a row that is shown expanded when its nutrientId equals
 * expandedNutrientId, and their learn-more clicks go straight to the caller's callback. A
 * separator follows every item, including those that draw no row.
 */
package nutrients

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.ui.typography.AppColorsLocal
import raldedex.DetailsItem

private val contentPadding = 12.dp
private val dividerHeight = 1.dp

@Composable
fun NutrientDetailsContent(
    nutrients: List<DetailsItem>,
    expandedNutrientId: String?,
    onNutrientLearnMoreClick: (String) -> Unit
) {
    // The corner radius reuses the 12dp content padding; the same shape is used for both border
    // and clip, so rows are cut to the bordered outline instead of painting over the rounded
    // corners.
    val shape = RoundedCornerShape(contentPadding)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .border(color = AppColorsLocal.current.baseSeparator, width = dividerHeight, shape = shape)
            .clip(shape)
    ) {
        // Only Header and HeaderWithChild items draw a row, but every item still gets a
        // separator.
        nutrients
            .forEach { nutrient ->
                when (nutrient) {
                    is DetailsItem.Header -> NutrientDetailsHeaderRow(nutrient, expandedNutrientId == nutrient.nutrientId, onNutrientLearnMoreClick)
                    is DetailsItem.HeaderWithChild -> NutrientDetailsHeaderWithChildRow(nutrient, expandedNutrientId == nutrient.nutrientId, onNutrientLearnMoreClick)
                    else -> {}
                }
                // The separator also follows the last item, so it sits just above the card's
                // bottom border; consecutive items without a row leave separators stacked
                // together.
                VerificationSeparator()
            }
    }
}

/**
 * Full-width 1dp bar using the same separator colour as the card border.
 */
@Composable
private fun VerificationSeparator() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(dividerHeight)
            .background(color = AppColorsLocal.current.baseSeparator)
    )
}
