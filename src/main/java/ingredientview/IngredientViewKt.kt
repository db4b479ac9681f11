/*
 * Renders an ingredient section as a heading above a rounded, bordered card that stacks one row
 * per ingredient, each followed by a thin divider. IngredientSectionView picks the row type per
 * element. Flagged ingredients get a clickable row that passes the ingredient back to the caller's
 * listener, custom user ingredients get a static row, and any other subtype draws nothing but
 * still gets a divider. Both row kinds share the same padding and icon size, so their icons and
 * text line up inside the card.
 */
package ingredientview

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.compose2.noRippleClickable
import app.ingredientlist.IngredientSection
import app.ingredients.customIngredientLabelRes
import app.ingredients.userFlagLabelRes
import app.ingredients.userFlagNoneLabelRes
import org.fenvanix.screens.product.data.Ingredient
import app.resources2.DimenIds
import app.resources2.DrawableIds
import app.resources2.StringIds
import app.ui.typography.AppColorsLocal
import app.ui.typography.AppTypographyLocal

/**
 * Used for both the card border and the divider height, so the dividers match the border
 * thickness.
 */
val cornerRadius = 12.dp
val borderWidth = 1.dp
private val sectionBottomPadding = 16.dp
private val horizontalPadding = 16.dp
private val itemTopPadding = 12.dp
private val itemBottomPadding = 8.dp
/**
 * Size of the leading icon in both row kinds, keeping the text columns aligned at the same start
 * offset.
 */
private val iconSize = 18.dp

@Composable
fun IngredientSectionView(
    ingredients: IngredientSection,
    onIngredientClickListener: (Ingredient.IngredientWithUserFlag) -> Unit,
) {
    Column(
        modifier = Modifier.padding(horizontal = dimensionResource(DimenIds.horizontalMargin)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        IngredientHeaderView()

        // The same shape is used for the border and the clip, so the children are cut to the
        // rounded outline and cannot paint past the corners.
        val sectionShape = RoundedCornerShape(cornerRadius)
        // Padding is applied before the border, so the bottom gap lies outside the outline rather
        // than inside the card.
        Column(
            modifier =
                Modifier
                    .padding(bottom = sectionBottomPadding)
                    .border(borderWidth, AppColorsLocal.current.baseSeparator, sectionShape)
                    .clip(sectionShape),
            horizontalAlignment = Alignment.Start,
        ) {
            // Rows appear in list order. An empty list produces a card with no rows.
            ingredients.ingredients.forEach { ingredient ->
                when (ingredient) {
                    is Ingredient.CustomUserIngredient -> {
                        CustomIngredientView(ingredient = ingredient)
                    }
                    is Ingredient.IngredientWithUserFlag -> {
                        IngredientView(ingredient, onIngredientClickListener)
                    }
                    else -> {}
                }
                // Runs for every element, including unmatched subtypes and the last one, so the
                // final divider sits just above the card's bottom border.
                Separator()
            }
        }
    }
}

@Composable
fun IngredientView(
    ingredient: Ingredient.IngredientWithUserFlag,
    onIngredientClickListener: (Ingredient.IngredientWithUserFlag) -> Unit,
) {
    // The click modifier comes before the padding, so the whole padded row is the tap target. It
    // passes the same ingredient instance to the listener.
    Row(
        modifier =
            Modifier
                .noRippleClickable { onIngredientClickListener(ingredient) }
                .padding(
                    start = horizontalPadding,
                    top = itemTopPadding,
                    end = horizontalPadding,
                    bottom = itemBottomPadding,
                )
                .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Image(
            painter = painterResource(id = ingredient.userFlagLabelRes()),
            contentDescription = null,
            modifier = Modifier.size(iconSize),
        )
        Column(
            modifier = Modifier.padding(start = 8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = ingredient.displayName,
                color = AppColorsLocal.current.baseText,
                style = AppTypographyLocal.current.subtitleS1Regular14,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // The status line comes from userFlagNoneLabelRes and is lowercased. Kotlin's
            // lowercase() uses the root locale, not the device locale.
            Text(
                text = stringResource(id = ingredient.userFlagNoneLabelRes()).lowercase(),
                color = AppColorsLocal.current.baseText,
                style = AppTypographyLocal.current.subtitleS3SemiBold12,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
        // The weighted spacer takes all the leftover width in the full-width row, pushing the
        // arrow to the end edge however short the name is.
        Spacer(modifier = Modifier.weight(1f))
        // Only the arrow is centred vertically. The icon and text stay top-aligned as set on the
        // row.
        Image(
            painter = painterResource(id = DrawableIds.arrowIcon),
            contentDescription = null,
            modifier =
                Modifier
                    .size(14.dp)
                    .align(Alignment.CenterVertically),
        )
    }
}

@Composable
private fun IngredientHeaderView() {
    // Heading above the card, with 24dp above and 8dp between it and the card.
    Text(
        text = stringResource(StringIds.ingredientsHeader),
        modifier = Modifier.padding(top = 24.dp, bottom = 8.dp),
        color = AppColorsLocal.current.baseText,
        style = AppTypographyLocal.current.headingH2ExtraBold18,
    )
}

@Composable
fun CustomIngredientView(ingredient: Ingredient.CustomUserIngredient) {
    // Same layout as IngredientView but with no click handler and no trailing arrow, so custom
    // ingredients are display-only.
    Row(
        modifier =
            Modifier
                .padding(
                    start = horizontalPadding,
                    top = itemTopPadding,
                    end = horizontalPadding,
                    bottom = itemBottomPadding,
                )
                .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The icon depends only on the positive flag, as mapped by iconResFor.
        Image(
            painter = painterResource(id = iconResFor(ingredient.positive)),
            contentDescription = null,
            modifier = Modifier.size(iconSize),
        )
        Column(
            modifier = Modifier.padding(start = 8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = ingredient.name,
                color = AppColorsLocal.current.baseText,
                style = AppTypographyLocal.current.subtitleS1Regular14,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            Text(
                text = stringResource(id = ingredient.customIngredientLabelRes()).lowercase(),
                color = AppColorsLocal.current.baseText,
                style = AppTypographyLocal.current.subtitleS3SemiBold12,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}

@Composable
private fun Separator() {
    // A full-width bar borderWidth tall, painted in the same colour as the card border.
    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .height(borderWidth)
                .background(AppColorsLocal.current.baseSeparator),
    )
}

/**
 * true maps to the positive icon and false maps to the negative icon.
 */
private fun iconResFor(isPositive: Boolean): Int =
    if (isPositive) {
        DrawableIds.positiveIcon
    } else {
        DrawableIds.negativeIcon
    }
