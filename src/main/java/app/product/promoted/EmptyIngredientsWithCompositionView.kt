/*
 * Passes a header string and the click listener to IngredientSectionWithHeader and supplies its
 * content: a pill-shaped row with an icon and a text. The listener is only forwarded here, so what
 * triggers it depends on that section.
 */
package app.product.promoted

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.resources.ColorIds
import app.resources2.DrawableIds
import app.resources2.StringIds
import app.ui.typography.AppColorsLocal
import app.ui.typography.AppTypographyLocal

/**
 * The icon is drawn at 18.dp square, whatever size the drawable has.
 */
private val IngredientsIconSize = 18.dp

@Composable
fun EmptyIngredientsWithCompositionView(
    onHeaderButtonClickListener: () -> Unit
) {
    IngredientSectionWithHeader(
        headerButtonCopy = stringResource(id = StringIds.emptyIngredientsWithCompositionHeader),
        onHeaderButtonClickListener = onHeaderButtonClickListener
    ) {
        // CircleShape on a row wider than it is tall draws a pill with fully rounded ends; the
        // 2.dp padding keeps the icon and text off its edge.
        Row(
            modifier = Modifier
                .background(
                    color = colorResource(id = ColorIds.emptyIngredientsBackground),
                    shape = CircleShape
                )
                .padding(2.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = DrawableIds.emptyIngredientsIcon),
                contentDescription = null,
                modifier = Modifier.size(IngredientsIconSize)
            )
            Spacer(Modifier.width(8.dp))
            Text(
                text = stringResource(id = StringIds.emptyIngredientsWithCompositionText),
                color = AppColorsLocal.current.baseText,
                style = AppTypographyLocal.current.subtitleS3SemiBold12
            )
            // This trailing 6.dp spacer leaves room between the text and the rounded right end, on
            // top of the 2.dp padding.
            Spacer(Modifier.width(6.dp))
        }
    }
}
