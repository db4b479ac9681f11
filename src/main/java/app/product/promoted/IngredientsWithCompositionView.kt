/*
 * Renders an ingredients card inside IngredientSectionWithHeader, using the ingredientsTitle
 * string as the header button text. The card is a bordered, rounded column with one row per
 * ingredient group, a thin line under each row, and a footer at the end. Each row shows a coloured
 * circular badge with an icon and a count, followed by the group's names. The caller's single
 * onClick goes to the header button and to every row. Colours and text styles come from
 * AppColorsLocal and AppTypographyLocal, so callers must provide those locals.
 */
package app.product.promoted

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.compose2.noRippleClickable
import app.resources2.DrawableIds
import app.resources2.StringIds
import app.ui.dimens.cornerRadius
import app.ui.typography.AppColorsLocal
import app.ui.typography.AppTypographyLocal
import org.fenvanix.screens.product.data.DividedIngredientsWithIcon

/**
 * Used both for the card's outer border and for the height of each Separator, so the inner lines
 * match the outline.
 */
private val borderWidth = 1.dp
/**
 * Despite its name, this only sets the badge icon's size.
 */
private val contentPadding = 18.dp

@Composable
fun IngredientList(
    ingredients: List<DividedIngredientsWithIcon>,
    onClick: () -> Unit = {},
) {
    IngredientSectionWithHeader(
        headerButtonCopy = stringResource(StringIds.ingredientsTitle),
        onHeaderButtonClickListener = onClick,
        sectionContent = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .border(
                        width = borderWidth,
                        color = AppColorsLocal.current.baseSeparator,
                        shape = RoundedCornerShape(cornerRadius)
                    )
                    .clip(RoundedCornerShape(cornerRadius))
            ) {
                // A Separator follows every row, including the last one, so a line always sits
                // between the final row and the footer; an empty list leaves only the footer
                // inside the border.
                ingredients.forEach { icon ->
                    IngredientRow(icon, onClick)
                    Separator()
                }
                // The footer sits inside the clipped column, so its background follows the card's
                // rounded corners.
                IngredientSectionFooter()
            }
        }
    )
}

@Composable
private fun IngredientRow(
    icon: DividedIngredientsWithIcon,
    onClick: () -> Unit,
) {
    // Clicks anywhere on the row call the same onClick as the header, with no ripple effect.
    Row(
        modifier = Modifier
            .padding(8.dp)
            .fillMaxWidth()
            .noRippleClickable { onClick() }
    ) {
        // The badge's circle colour comes from the group's backgroundColorRes; the 2.dp padding
        // keeps the icon and count off the circle's edge.
        Row(
            modifier = Modifier
                .background(colorResource(icon.backgroundColorRes), shape = CircleShape)
                .padding(2.dp),
        ) {
            Image(
                painter = painterResource(icon.icon.iconRes),
                contentDescription = null,
                modifier = Modifier.size(contentPadding)
            )

            Spacer(modifier = Modifier.width(8.dp))

            // The count adds user ingredients to the API count, for example apiIngredientsCount 3
            // plus two user names shows 5.
            Text(
                text = (icon.apiIngredientsCount + icon.userIngredients.ingredients.size).toString(),
                style = AppTypographyLocal.current.subtitleS3SemiBold12,
                color = AppColorsLocal.current.baseText
            )
            // This trailing gap balances the badge so the count does not touch the circle's right
            // edge.
            Spacer(modifier = Modifier.width(6.dp))
        }

        Spacer(modifier = Modifier.width(8.dp))

        ColoredIngredientsText(icon)
    }
}

// User ingredients in their own colour, followed by the API ingredients in black.
@Composable
fun ColoredIngredientsText(icon: DividedIngredientsWithIcon) {
    // An empty user list joins to an empty string, so the coloured span adds no visible text.
    val userIngredientNames = icon.userIngredients.ingredients.joinToString(", ")
    val apiIngredients = icon.apiIngredients

    val annotatedString = buildAnnotatedString {
        withStyle(SpanStyle(color = colorResource(icon.userIngredients.colorResId))) {
            append(userIngredientNames)
        }

        // The comma goes in only when both parts have text, so "salt, sugar" and "water" become
        // "salt, sugar, water", and neither part ever starts or ends with a stray comma.
        if (userIngredientNames.isNotEmpty() && apiIngredients.isNotEmpty()) {
            append(", ")
        }

        // API ingredients always use fixed black, not a theme colour.
        withStyle(SpanStyle(color = Color.Black)) {
            append(apiIngredients)
        }
    }

    BasicText(
        text = annotatedString,
        style = AppTypographyLocal.current.subtitleS1Regular14,
        modifier = Modifier.padding(top = 2.dp)
    )
}

@Composable
private fun IngredientSectionFooter() {

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColorsLocal.current.baseBackground)
            .padding(vertical = 2.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(modifier = Modifier.width(6.dp))

        Image(
            painter = painterResource(DrawableIds.ingredientsFooterIcon),
            contentDescription = null
        )
        Spacer(Modifier.width(4.dp))
        // This reads the footer string from the Context's resources instead of using
        // stringResource as the header does.
        Text(
            text = LocalContext.current.resources.getString(StringIds.ingredientsFooter),
            style = AppTypographyLocal.current.subtitleS3SemiBold12,
            color = AppColorsLocal.current.baseText80Opacity
        )
    }
}

@Composable
private fun Separator() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(borderWidth)
            .background(color = AppColorsLocal.current.baseSeparator)
    )
}
