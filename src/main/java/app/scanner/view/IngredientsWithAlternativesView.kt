/*
 * Renders a product card summary as a column of two pill-shaped rows: the ingredients state on top
 * and the alternatives count below. Each state is turned into a drawable id and a localized string
 * by a private resources extension, and ContentRow then draws that pair. Any state without a
 * branch draws nothing. While alternatives are loading, a shimmering grey pill takes their place.
 * It has the same height as a loaded row.
 */
package app.scanner.view

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.fenvanix.screens.product.data.DividedIngredientsWithIcon
import org.fenvanix.screens.product.data.IngredientsState
import org.fenvanix.screens.scanner.dynamic.AlternativesCountState
import app.compose2.nonScaledTextStyle
import app.compose2.shimmerEffect
import app.ui.typography.AppColorsLocal
import app.ui.typography.AppTypographyLocal
import org.fenvanix.R

/**
 * Used as the height of both the placeholder pill and every ContentRow.
 */
private val placeholderPadding = 25.dp
/**
 * Used twice: as the gap between the two rows and as a ContentRow's horizontal inner padding.
 */
private val rowSpacing = 8.dp
/**
 * Used as the icon size inside ContentRow.
 */
private val rowPadding = 14.dp

@Composable
fun IngredientsWithAlternativesView(
    modifier: Modifier,
    ingredientsState: IngredientsState,
    alternativesCountState: AlternativesCountState,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        IngredientsViewOnProductCard(ingredientsState)
        Spacer(modifier = Modifier.height(rowSpacing))
        AlternativesViewOnProductCard(alternativesCountState)
    }


}

@Composable
private fun AlternativesViewOnProductCard(alternativesCountState: AlternativesCountState) {
    // Only Loaded and PlaceHolder produce UI, so for any other state the column holds just the
    // ingredients row and the spacer.
    return when (alternativesCountState) {
        is AlternativesCountState.Loaded -> {
            // The pair comes back as drawable first and text second, while ContentRow takes them
            // in the opposite order.
            val (icon, text) = alternativesCountState.resources(LocalContext.current)
            ContentRow(text, icon)
        }

        is AlternativesCountState.PlaceHolder -> {
            // The width is fixed at 150.dp, while a loaded row sizes itself to its text.
            Box(
                modifier = Modifier
                    .size(150.dp, placeholderPadding)
                    .shimmerEffect()
                    .background(Color.LightGray, CircleShape)
            )

        }

        else -> {
        }
    }

}

@Composable
private fun ContentRow(text: String, drawable: Int) {
    Row(
        modifier = Modifier
            .height(placeholderPadding)
            .background(AppColorsLocal.current.baseSearch, CircleShape)
            .padding(horizontal = rowSpacing, vertical = 0.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(drawable), contentDescription = null,
            modifier = Modifier.size(rowPadding)
        )
        Spacer(modifier = Modifier.width(4.dp))
        Text(
            text = text.lowercase(),
            color = AppColorsLocal.current.baseText80Opacity,
            style = nonScaledTextStyle(AppTypographyLocal.current.labelL1SemiBold12)
        )
    }

}

/**
 * A count of 0 picks the no_alternatives icon and a fixed string. Any other count picks the
 * alternatives icon and a plural, and the count is passed both as quantity and as format argument:
 * a count of 3 selects the quantity-3 form with 3 formatted in.
 */
private fun AlternativesCountState.Loaded.resources(context: Context): Pair<Int, String> {
    val isAlternativesZero = count == 0
    val resourceId = if (isAlternativesZero)
        R.drawable.no_alternatives
    else
        R.drawable.alternatives

    val stringId = if (isAlternativesZero)
        context.getString(R.string.alternatives_none)
    else
        context.resources.getQuantityString(
            R.plurals.alternatives_count,
            count,
            count
        )

    return resourceId to stringId
}

@Composable
private fun IngredientsViewOnProductCard(ingredientsState: IngredientsState) {
    // Both empty variants share one fixed text and icon. States other than these three draw
    // nothing.
    return when (ingredientsState) {
        is IngredientsState.EmptyIngredientsWithComposition,
        is IngredientsState.EmptyIngredientsWithoutComposition -> {
            ContentRow(
                stringResource(R.string.ingredients_empty),
                R.drawable.ic_ingredients_empty
            )
        }

        is IngredientsState.IngredientsWithComposition -> {
            val (drawable, text) = ingredientsState.list.resources(LocalContext.current)
            ContentRow(text, drawable)
        }

        else -> {
        }
    }
}


/**
 * The list must be non-empty, because first() throws on an empty list. Counts are summed over
 * every group, but the first group's level picks which sum is shown. Example: groups at levels 4
 * (count 2), 5 (count 1) and 3 (count 3) give 3 for levels 4 and 5, and the first group's level 4
 * selects ingredientsCount45 with 3.
 */
private fun List<DividedIngredientsWithIcon>.resources(context: Context): Pair<Int, String> {
    val activeIngredientsHealthLevelScore = this
        .filter { it.harmfulLevel == 4 || it.harmfulLevel == 5 }
        .sumOf { it.apiIngredientsCount }

    val greenHealthLevelScore = this
        .filter { it.harmfulLevel == 3 }
        .sumOf { it.apiIngredientsCount }

    // The text is chosen by the harmful level of the first group
    val text = when (this.first().harmfulLevel) {
        2 -> context.getString(R.string.ingredients_not_harmful)
        3 -> context.resources.getQuantityString(
            R.plurals.ingredientsCount3,
            greenHealthLevelScore,
            greenHealthLevelScore
        )

        4, 5 ->
            context.resources.getQuantityString(
                R.plurals.ingredientsCount45,
                activeIngredientsHealthLevelScore,
                activeIngredientsHealthLevelScore
            )

        else -> context.getString(R.string.ingredients_unverified)

    }
    // The icon always comes from the first group, whatever its level.
    val drawable = this.first().icon.iconRes
    return drawable to text
}
