/*
 * Draws expandable nutrient header rows in Compose, one for a single header and one for a parent
 * header followed by a child header. Each composable keeps its own expanded flag, seeded from the
 * `expanded` argument and flipped by a tap on the whole column without a ripple. That flag drives
 * the chevron rotation, and animateContentSize animates the height change as the details appear or
 * disappear. A row can only expand when its header (the parent header, in the paired case) has an
 * amount. When expanded, a row shows FenleFenComponent and a learn-more button that hands a
 * nutrient id to the caller's callback.
 */
package nutrients

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.tags.RoundedTextButton
import app.compose2.noRippleClickable
import raldedex.DetailsItem
import components.drawNutrientProgressBar
import org.fenvanix.R
import app.ui.typography.AppColorsLocal
import app.ui.typography.AppTypographyLocal

// region: nutrient details header row with expandable details, learn more button and chevron image
@Composable
fun NutrientDetailsHeaderRow(
    nutrient: DetailsItem.Header,
    expanded: Boolean,
    onNutrientLearnMoreClick: (nutrientId: String) -> Unit
) {
    // The remember block has no key, so `expanded` is read only on first composition; later
    // changes to that argument do not reset the flag while this row stays composed.
    var isExpanded by remember {
        mutableStateOf(expanded)
    }

    // The target is 180 degrees when expanded and 0 when collapsed, and animateFloatAsState eases
    // between them, so the chevron flips over on each toggle.
    val animatedChevronRotation by animateFloatAsState(
        targetValue = if (isExpanded) {
            180f
        } else {
            0f
        },
        label = ""
    )

    // The clickable is applied before the padding, so the horizontal padding area also toggles the
    // row. The 300 ms tween in animateContentSize smooths the height change when the detail column
    // at the bottom is added or removed.
    Column(
        modifier = Modifier
            .noRippleClickable {
                // Taps are ignored while the amount is null, so the flag can only change for
                // headers that have an amount to show.
                if (nutrient.amountWithUnit != null) {
                    isExpanded = !isExpanded
                }
            }
            .padding(horizontal = 8.dp)
            .animateContentSize(animationSpec = tween(300)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = nutrientHeaderRowSpacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Because 2 / 3f is float division, the threshold is about 0.667. For example, 0.7 on
            // a non-neutral indicator gives isOverLimit true, the same 0.7 on a neutral indicator
            // gives false, and 0.6 gives false either way.
            drawNutrientProgressBar(
                progress = nutrient.valueIndicator.valueInPercent,
                isOverLimit = !nutrient.valueIndicator.neutral && nutrient.valueIndicator.valueInPercent > 2 / 3f,
                modifier = Modifier.size(dimensionResource(R.dimen.nutrient_progress_bar_size))
            )
            Spacer(modifier = Modifier.size(16.dp))
            Text(
                text = nutrient.title,
                color = AppColorsLocal.current.baseText,
                style = AppTypographyLocal.current.headingH2ExtraBold18
            )
            // This weighted spacer takes up all the leftover width, which pushes the amount text
            // and chevron to the end of the row.
            Spacer(modifier = Modifier.weight(1f))
            // A missing amount shows the unavailable text with no chevron, which matches the tap
            // guard above that keeps this row from expanding.
            if (nutrient.amountWithUnit == null) {
                Text(
                    text = stringResource(R.string.nutrient_amount_unavailable),
                    color = AppColorsLocal.current.baseText,
                    style = AppTypographyLocal.current.subtitleS1Regular14
                )
            } else {
                Text(
                    text = nutrient.amountWithUnit,
                    color = AppColorsLocal.current.baseText,
                    style = AppTypographyLocal.current.subtitleS1Regular14
                )
                Spacer(modifier = Modifier.size(16.dp))
                Image(
                    painter = painterResource(R.drawable.ic_chevron),
                    contentDescription = null,
                    modifier = Modifier.rotate(animatedChevronRotation)
                )
            }
        }

        // The amount is checked again because the flag can start as true from the `expanded`
        // argument even when there is nothing to expand.
        if (isExpanded && nutrient.amountWithUnit != null) {
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                FenleFenComponent(nutrient)
                // The button receives only the header's own nutrientId, and its padding is applied
                // only at the bottom, which separates it from the next row.
                RoundedTextButton(
                    modifier = Modifier.padding(bottom = learnMoreButtonPadding),
                    text = stringResource(R.string.nutrient_learn_more),
                    paddingValues = learnMoreButtonContentPadding,
                    textStyle = AppTypographyLocal.current.buttonB1ExtraBold14,
                    onClick = {
                        onNutrientLearnMoreClick.invoke(nutrient.nutrientId)
                    }
                )
            }
        }
    }
}
// endregion

// region: nutrient details header-with-child row with expandable details for both headers and one learn more button
@Composable
fun NutrientDetailsHeaderWithChildRow(
    nutrient: DetailsItem.HeaderWithChild,
    expanded: Boolean,
    onNutrientLearnMoreClick: (nutrientId: String) -> Unit
) {
    // As in the single-header row, the flag is remembered without a key, so only the first
    // `expanded` value counts.
    var isExpanded by remember {
        mutableStateOf(expanded)
    }

    val animatedChevronRotation by animateFloatAsState(
        targetValue = if (isExpanded) {
            180f
        } else {
            0f
        },
        label = ""
    )

    Column(
        modifier = Modifier
            .noRippleClickable {
                // Only the parent header's amount controls expansion; the child header's amount is
                // never checked before toggling.
                if (nutrient.parentHeader.amountWithUnit != null) {
                    isExpanded = !isExpanded
                }
            }
            .padding(horizontal = 8.dp)
            .animateContentSize(animationSpec = tween(300)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The parent row uses lighter bottom padding than a single header row because the child
        // row follows directly beneath it.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = parentRowTopPadding, bottom = spaceDimenLight),
            verticalAlignment = Alignment.CenterVertically
        ) {
            drawNutrientProgressBar(
                progress = nutrient.parentHeader.valueIndicator.valueInPercent,
                isOverLimit = !nutrient.parentHeader.valueIndicator.neutral && nutrient.parentHeader.valueIndicator.valueInPercent > 2 / 3f,
                modifier = Modifier.size(dimensionResource(R.dimen.nutrient_progress_bar_size))
            )
            Spacer(modifier = Modifier.size(16.dp))
            Text(
                text = nutrient.parentHeader.title,
                color = AppColorsLocal.current.baseText,
                style = AppTypographyLocal.current.headingH2ExtraBold18
            )
            Spacer(modifier = Modifier.weight(1f))
            if (nutrient.parentHeader.amountWithUnit == null) {
                Text(
                    text = stringResource(R.string.nutrient_amount_unavailable),
                    color = AppColorsLocal.current.baseText,
                    style = AppTypographyLocal.current.subtitleS1Regular14
                )
            } else {
                Text(
                    text = nutrient.parentHeader.amountWithUnit,
                    color = AppColorsLocal.current.baseText,
                    style = AppTypographyLocal.current.subtitleS1Regular14
                )
                Spacer(modifier = Modifier.size(16.dp))
                Image(
                    painter = painterResource(R.drawable.ic_chevron),
                    contentDescription = null,
                    modifier = Modifier.rotate(animatedChevronRotation)
                )
            }
        }

        // Without a parent amount the row cannot expand and the child row is not shown
        if (nutrient.parentHeader.amountWithUnit == null) {
            // Column is an inline function, so this return leaves the whole composable, not just
            // the lambda. The child row and both detail sections are skipped.
            return
        }

        // The parent's details are placed between the parent row and the child row, so expanding
        // opens space in the middle of the pair.
        if (isExpanded) {
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                FenleFenComponent(nutrient.parentHeader)
            }
        }

        // The child row has bottom padding only, so it sits close under the parent row or under
        // the parent's details.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = nutrientHeaderRowSpacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            drawNutrientProgressBar(
                progress = nutrient.childHeader.valueIndicator.valueInPercent,
                isOverLimit = !nutrient.childHeader.valueIndicator.neutral && nutrient.childHeader.valueIndicator.valueInPercent > 2 / 3f,
                modifier = Modifier.size(dimensionResource(R.dimen.nutrient_progress_bar_size))
            )
            Spacer(modifier = Modifier.size(16.dp))
            Text(
                text = nutrient.childHeader.title,
                color = AppColorsLocal.current.baseText,
                style = AppTypographyLocal.current.headingH2ExtraBold18
            )
            Spacer(modifier = Modifier.weight(1f))
            // A null child amount falls back to the unavailable text. The child row never shows
            // its own chevron and cannot be tapped to expand on its own.
            Text(
                text = nutrient.childHeader.amountWithUnit ?: stringResource(R.string.nutrient_amount_unavailable),
                color = AppColorsLocal.current.baseText,
                style = AppTypographyLocal.current.subtitleS1Regular14
            )
            // This fixed space takes the place of the parent row's spacer and chevron, keeping the
            // child amount set in from the end.
            Spacer(modifier = Modifier.size(40.dp))
        }

        // One expanded flag opens both detail sections. The single learn-more button appears only
        // under the child's details.
        if (isExpanded) {
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                FenleFenComponent(nutrient.childHeader)
                // Here the learn-more padding is applied on all sides, unlike the bottom-only
                // padding in the single-header row.
                RoundedTextButton(
                    modifier = Modifier.padding(learnMoreButtonPadding),
                    text = stringResource(R.string.nutrient_learn_more),
                    paddingValues = learnMoreButtonContentPadding,
                    textStyle = AppTypographyLocal.current.buttonB1ExtraBold14,
                    onClick = {
                        onNutrientLearnMoreClick.invoke(nutrient.childHeader.nutrientId)
                    }
                )
            }
        }
    }
}
// endregion

private val nutrientHeaderRowSpacing: Dp = 16.dp
/**
 * These spacing values are private to this file and shared by both row composables; changing one
 * affects every row that uses it.
 */
private val parentRowTopPadding: Dp = 16.dp
private val spaceDimenLight: Dp = 8.dp
private val learnMoreButtonPadding: Dp = 16.dp
/**
 * This is the inner padding of the learn-more button around its text: 12 dp on the sides and 4 dp
 * above and below.
 */
private val learnMoreButtonContentPadding: PaddingValues = PaddingValues(horizontal = 12.dp, vertical = 4.dp)
