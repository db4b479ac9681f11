/*
 * Draws a nutrient section as a stateless Compose layout: a header, a bordered and rounded list of
 * nutrient rows, and a footer with an icon and note. NutrientSectionView goes through the list and
 * sends each item to NutrientRowView, either as one row or as a parent row above a child row. A
 * VerificationSeparator follows every item, and NutrientSectionFooter closes the box. The only
 * outputs are the two click callbacks, which receive the tapped nutrient or signal the "more"
 * link.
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose2.HtmlText
import app.compose2.noRippleClickable
import app.ui.typography.AppColorsLocal
import app.ui.typography.AppTypographyLocal
import org.fenvanix.R
import components.drawNutrientProgressBar
import org.fenvanix.screens.product.data.FenleFen
import org.fenvanix.screens.product.data.FenleFenOnProductCard
import org.fenvanix.screens.product.data.FenleFenWithChild

/**
 * The border and the clip both use this radius, so the outline and the clipped content keep the
 * same corners.
 */
private val cornerRadius = 12.dp
/**
 * Serves as both the border stroke and the separator height, so the row dividers match the outer
 * outline.
 */
private val separatorWidth = 1.dp

@Composable
fun NutrientSectionView(
    list: List<FenleFenOnProductCard>,
    onNutrientClickListener: (FenleFen) -> Unit,
    per100Unit: String,
    onNutrientMoreButtonClickListener: () -> Unit,
    footerHtml: String?
) {
    Column(
        modifier = Modifier
            .padding(
                horizontal = dimensionResource(R.dimen.section_padding_horizontal),
                vertical = dimensionResource(R.dimen.section_padding_vertical)
            )
    ) {
        NutrientSectionHeader(
            sectionName = per100Unit,
            onMoreClick = onNutrientMoreButtonClickListener,
            footerHtml = footerHtml
        )
        // The clip comes after the border, so row and footer backgrounds are cut to the rounded
        // corners and do not paint past them.
        Column(
            modifier = Modifier
                .then(
                    Modifier.fillMaxWidth()
                )
                .border(
                    width = separatorWidth,
                    color = AppColorsLocal.current.brandBabyBlue,
                    shape = RoundedCornerShape(cornerRadius)
                )
                .clip(RoundedCornerShape(cornerRadius))
        ) {
            // A separator is drawn after every item, including the last one and items that match
            // neither branch. With an empty list, only the footer appears inside the border.
            list.forEach { item ->
                when (item) {
                    is FenleFen -> {
                        // The whole padded row is the tap target, and it has no ripple feedback.
                        NutrientRowView(
                            item, modifier = Modifier
                                .then(
                                    Modifier.fillMaxWidth()
                                )
                                .noRippleClickable(
                                    onClick = { onNutrientClickListener(item) }
                                )
                        )

                    }

                    is FenleFenWithChild -> {
                        // Parent and child rows share one click target that opens the parent nutrient.
                        Column(
                            modifier = Modifier
                                .then(
                                    Modifier.fillMaxWidth()
                                )
                                .noRippleClickable(
                                    onClick = { onNutrientClickListener(item.parent) }
                                )
                        ) {
                            // The inner rows get no click modifier, so taps fall through to the
                            // enclosing Column's handler.
                            NutrientRowView(
                                item.parent,
                                modifier = Modifier.fillMaxWidth()
                            )
                            NutrientRowView(
                                item.child,
                                modifier = Modifier.fillMaxWidth()
                            )
                        }
                    }

                    else -> {}
                }
                VerificationSeparator()
            }
            NutrientSectionFooter()
        }
    }
}


@Composable
private fun NutrientRowView(
    nutrient: FenleFen,
    modifier: Modifier
) {
    // The padding is chained after the caller's modifier, so the 8.dp inset lies inside the
    // clickable area.
    Row(
        modifier = modifier.padding(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The flag is true only for non-neutral values above 2 / 3f, which is float division
        // (about 0.667). For example, 0.7 gives true, 0.6 gives false, and any neutral indicator
        // gives false.
        drawNutrientProgressBar(
            nutrient.valueIndicator.valueInPercent,
            !nutrient.valueIndicator.neutral && nutrient.valueIndicator.valueInPercent > 2 / 3f,
            Modifier
                .then(
                    Modifier.size(
                    size = dimensionResource(R.dimen.nutrient_indicator_size)
                )),
        )
        Spacer(
            modifier = Modifier
                .then(
                    Modifier.size(
                    size = 8.dp
                ))
        )
        Text(
            text = nutrient.name,
            style = AppTypographyLocal.current.subtitleS1Regular14,
            color = AppColorsLocal.current.baseText
        )
        // This weighted spacer takes up the leftover width, which pushes the amount text to the
        // row's right edge.
        Spacer(modifier = Modifier.then(Modifier.weight(1f)))
        // When there is no amount, a placeholder string is shown so the right column is never
        // blank.
        Text(
            text = nutrient.amountWithUnit ?: stringResource(R.string.nutrient_no_amount),
            style = AppTypographyLocal.current.subtitleS1SemiBold14,
            color = AppColorsLocal.current.baseText
        )
    }
}

@Composable
private fun NutrientSectionHeader(
    sectionName: String,
    onMoreClick: () -> Unit,
    footerHtml: String?,
) {
    Column(
        modifier = Modifier
            .then(
                Modifier.fillMaxWidth()
            )
            .padding(
                bottom = 8.dp
            )
    ) {
        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The title is a formatted resource string with per100Unit filled in as its argument.
            Text(
                style = AppTypographyLocal.current.headingH2ExtraBold18,
                text = stringResource(R.string.nutrient_section_header, sectionName),
                color = AppColorsLocal.current.baseText
            )
            // This pushes the "more" link to the far right of the header.
            Spacer(modifier = Modifier.then(Modifier.weight(1f)))
            Text(
                style = AppTypographyLocal.current.buttonB3SemiBold14,
                text = stringResource(R.string.nutrient_section_more),
                color = AppColorsLocal.current.brandGreen,
                modifier = Modifier.noRippleClickable { onMoreClick() }
            )
        }
        // The HTML block is skipped only when the value is null, so an empty string still adds an
        // HtmlText.
        footerHtml?.let {
            HtmlText(
                text = it,
                style = AppTypographyLocal.current.subtitleS1Regular14,
                color = AppColorsLocal.current.baseText
            )
        }
    }
}

@Composable
private fun VerificationSeparator() {
    // This is a full-width filled line that is separatorWidth tall and uses the same colour as the
    // outer border.
    Box(
        modifier =
            Modifier
                .then(
                    Modifier.fillMaxWidth()
                )
                .height(separatorWidth)
                .background(AppColorsLocal.current.brandBabyBlue)
    )
}

@Composable
private fun NutrientSectionFooter() {
    // The footer's background fills the bottom of the clipped container, so it follows the rounded
    // lower corners.
    Row(
        modifier = Modifier
            .then(
                Modifier.fillMaxWidth()
            )
            .background(AppColorsLocal.current.baseBackground)
            .padding(
                horizontal = 0.dp,
                vertical = 2.dp
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(
            modifier = Modifier
                .then(
                    Modifier.size(
                    size = 6.dp
                ))
        )
        // A null contentDescription marks the icon as decorative, so accessibility services skip
        // it.
        Image(
            painter = painterResource(R.drawable.ic_nutrient_section_footer),
            contentDescription = null
        )
        Spacer(
            modifier = Modifier
                .then(
                    Modifier.size(
                    size = 4.dp
                ))
        )
        // The text is read from the current Context's resources instead of stringResource, but it
        // resolves the same string resource.
        Text(
            text = LocalContext.current.resources.getString(R.string.nutrient_section_footer),
            style = AppTypographyLocal.current.subtitleS3SemiBold12,
            color = AppColorsLocal.current.baseText80Opacity
        )
    }
}
