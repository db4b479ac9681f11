/*
 * Draws a pill-shaped hint row for a product whose ingredient list is empty even though a
 * composition is present. It shows an icon and a localized message on a rounded background and
 * takes no parameters, so its look comes entirely from resources and the app theme locals.
 */
package app.scanner.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose2.nonScaledTextStyle
import app.ui.typography.AppColorsLocal
import app.ui.typography.AppTypographyLocal
import dimens.IconSize
import org.fenvanix.R

@Composable
fun EmptyIngredientsWithComposition() {
    // The background is applied before the padding, so the circle-shaped fill spans the whole row
    // and the 2dp padding insets the icon and text inside it.
    Row(
        modifier = Modifier
            .background(colorResource(R.color.ingredients_empty_background), CircleShape)
            .padding(2.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The content description is null, so accessibility services skip the icon and rely on the
        // message text next to it.
        Image(
            painter = painterResource(R.drawable.ic_ingredients_empty),
            contentDescription = null,
            modifier = Modifier.size(IconSize)
        )
        Spacer(Modifier.width(8.dp))
        Text(
            text = stringResource(R.string.empty_ingredients_with_composition),
            style = nonScaledTextStyle(AppTypographyLocal.current.subtitleS3SemiBold12),
            color = AppColorsLocal.current.baseText80Opacity
        )
        // The trailing spacer gives the text a 6dp gap before the rounded right edge, matching the
        // inset the icon gets on the left.
        Spacer(Modifier.width(6.dp))
    }
}
