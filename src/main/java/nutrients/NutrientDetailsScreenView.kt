/*
 * Builds the nutrient details screen as a horizontally padded lazy column with three items: the
 * header with the per-100 unit, the nutrient content, and a fixed footer. Callers supply the data
 * and the learn-more callback, and this composable only routes them to the child composables. The
 * footer is private and takes no input.
 */
package nutrients

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.resources2.DimenIds
import app.resources2.DrawableIds
import app.resources2.StringIds
import app.ui.typography.AppColorsLocal
import app.ui.typography.AppTypographyLocal
import raldedex.DetailsItem

@Composable
fun NutrientDetailsScreenView(
    per100Unit: String, nutrients: List<DetailsItem>,
    verificationText: String?,
    onNutrientLearnMoreClick: (String) -> Unit,
) {
    LazyColumn(
        modifier = Modifier.padding(horizontal = dimensionResource(DimenIds.screenHorizontalPadding)),
    ) {
        item { NutrientDetailsHeader(per100Unit = per100Unit) }
        // The whole nutrient list goes to NutrientDetailsContent as one lazy item.
        // verificationText is passed on as its expandedNutrientId.
        item {
            NutrientDetailsContent(
                nutrients = nutrients,
                expandedNutrientId = verificationText,
                onNutrientLearnMoreClick = onNutrientLearnMoreClick
            )
        }
        item {
            NutrientDetailsFooter()
        }
    }
}

@Composable
private fun NutrientDetailsFooter() {
    // background comes before padding in the modifier chain, so the 16dp rounded fill also covers
    // the 10dp inset around the icon and text.
    Row(
        modifier = Modifier.fillMaxWidth()
            .background(
                color = AppColorsLocal.current.baseBackground,
                shape = RoundedCornerShape(16.dp)
            )
            .padding(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null contentDescription marks the icon as decorative, so accessibility services skip
        // it and read only the text.
        Image(
            painter = painterResource(DrawableIds.nutrientDetailsFooterIcon),
            contentDescription = null,
        )
        Spacer(modifier = Modifier.width(12.dp))
        Text(
            text = stringResource(StringIds.nutrientDetailsFooterText),
            color = AppColorsLocal.current.baseText80Opacity,
            style = AppTypographyLocal.current.headingH4SemiBold14
        )
    }
}
