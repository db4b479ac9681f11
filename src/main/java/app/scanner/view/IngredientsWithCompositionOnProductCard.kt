/*
 * Draws a horizontal row of pills, one per ingredient group in list order. Each pill is tinted
 * with the group's background colour and shows the group's icon and a count. The count adds
 * user-added ingredients to apiIngredientsCount.
 */
package app.scanner.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.unit.dp
import org.fenvanix.screens.product.data.DividedIngredientsWithIcon
import app.compose2.nonScaledTextStyle
import app.ui.typography.AppColorsLocal
import app.ui.typography.AppTypographyLocal
import dimens.IconSize as contentPadding
import androidx.compose.foundation.Image

/**
 * Gap placed after each pill.
 */
private val itemSpacing = 8.dp

@Composable
fun IngredientsWithCompositionOnProductCard(ingredients: List<DividedIngredientsWithIcon>) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // An empty list yields an empty row.
        ingredients.forEach { ingr ->
            Row(
                modifier = Modifier
                    .background(colorResource(ingr.backgroundColorRes), CircleShape)
                    .padding(2.dp)
            ) {
                // contentPadding is dimens.IconSize imported under another name, so here it sets
                // the icon's size.
                Image(
                    modifier = Modifier.size(contentPadding),
                    painter = painterResource(id = ingr.icon.iconRes),
                    contentDescription = null
                )
                Spacer(modifier = Modifier.width(8.dp))
                // Example: apiIngredientsCount 3 and two user ingredients display "5".
                Text(
                    text = (ingr.apiIngredientsCount + ingr.userIngredients.ingredients.size).toString(),
                    color = AppColorsLocal.current.baseText,
                    style = nonScaledTextStyle(AppTypographyLocal.current.labelL1SemiBold12)
                )
                // Trailing space inside the pill, narrower than the 8.dp gap after the icon.
                Spacer(modifier = Modifier.width(6.dp))
            }
            // Added after every pill, including the last, so the row ends with an 8.dp gap.
            Spacer(modifier = Modifier.width(itemSpacing))


        }
    }
}
