/*
 * Draws a supported product as a card inside a ConstraintLayout. A verification badge sits at the
 * top left with the product image below it, and the name and a score chip share the image's height
 * beside it. Under the image is a section chosen by DynamicScannerType: tags plus a rating, a
 * plain ingredient list, or ingredients with alternatives. A fixed-height footer closes the card.
 * The scanner type also decides where the tap that opens the full product card is attached: the
 * whole card in every mode except ScanningExplore, where only the footer reacts.
 */
package app.scanner.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import org.fenvanix.screens.scanner.dynamic.AlternativesCountState
import org.fenvanix.screens.scanner.dynamic.ProductState
import org.fenvanix.R
import scanner.DynamicScannerType
import app.ui.typography.AppColorsLocal
import app.ui.typography.AppTypographyLocal
import app.compose2.noRippleClickable
import app.compose2.nonScaledTextStyle
import app.verification.ui.VerificationStatus
import app.verification.ui.VerificationView

/**
 * Shared spacing values for the card. The names do not always match their use: tagsWidth sizes the
 * square image and scoreWidth sets the footer height.
 */
private val contentPadding = 16.dp
private val scoreTopPadding = 19.dp
private val titleSpacing = 14.dp
private val tagsWidth = 67.dp
private val sectionSpacing = 10.dp
private val dividerHeight = 1.dp
private val iconSpacing = 8.dp
private val labelSpacing = 8.dp
private val cardPadding = 16.dp
private val chipSpacing = 8.dp
private val rowSpacing = 8.dp
private val scoreWidth = 45.dp

/**
 * Draws the score as a rounded badge followed by its label. The packed ARGB color Int fills the
 * badge and also tints the label, so one server value colours both. The badge text is always
 * white.
 */
@Composable
private fun ProductScore(
    modifier: Modifier,
    score: Int,
    maxScore: Int,
    label: String,
    color: Int
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .background(color = Color(color), shape = RoundedCornerShape(size = 4.dp))
                .padding(horizontal = 4.dp, vertical = 2.dp),
            contentAlignment = Alignment.Center
        ) {
            // The string resource receives score and maxScore as its two format arguments.
            Text(
                text = stringResource(R.string.product_card_score, score, maxScore),
                style = nonScaledTextStyle(AppTypographyLocal.current.subtitleS2ExtraBold12),
                fontWeight = FontWeight.Bold,
                color = Color.White
            )
        }
        // The label is upper-cased and kept to one ellipsized line, so a long label cannot make
        // the row taller.
        Text(
            text = label.uppercase(),
            style = nonScaledTextStyle(AppTypographyLocal.current.headingH3ExtraBold16),
            color = Color(color),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

@Composable
fun ProductSupportedView(
    modifier: Modifier = Modifier,
    product: ProductState.ProductSupported,
    onShowFullProductCardClick: (ProductState.ProductSupported) -> Unit,
    dynamicScannerType: DynamicScannerType,
    alternativesCountState: AlternativesCountState
) {
    // In ScanningExplore the card itself stays inert and the click handler moves to the footer. In
    // every other mode the whole card opens the full product card and the footer gets no handler
    // of its own, so one tap never fires twice.
    val outerModifier = when (dynamicScannerType) {
        DynamicScannerType.ScanningExplore -> modifier
        else -> modifier.noRippleClickable {
            onShowFullProductCardClick(product)
        }
    }

    ConstraintLayout(modifier = outerModifier) {
        // There are seven references, and tags is constrained against bottomText before bottomText
        // is placed. ConstraintLayout resolves references regardless of composition order. ratings
        // is only attached in the two scanning modes.
        val (image, title, ratings, score, favorite, tags, bottomText) = createRefs()

        VerificationView(
            verificationStatus = when (product.productWithUserFlag.lastVerificationDate != null) {
                true -> VerificationStatus.Verified
                false -> VerificationStatus.Unverified
            },
            modifier = Modifier.constrainAs(favorite) {
                start.linkTo(parent.start, contentPadding)
                top.linkTo(parent.top, scoreTopPadding)
            }
        )

        // The image may have no URL, and the null is passed straight to ProductImageView.
        ProductImageView(
            imageUrl = product.productWithUserFlag.image?.url,
            modifier = Modifier
                .size(tagsWidth)
                .constrainAs(image) {
                    start.linkTo(parent.start, contentPadding)
                    top.linkTo(favorite.bottom, titleSpacing)
                }
        )

        // The title is bounded by the image's top and the score's top. fillToConstraints lets it
        // span from 8dp past the image to 16dp before the parent edge, wrapping to two lines
        // before it ellipsizes.
        Text(
            text = product.productWithUserFlag.name,
            modifier = Modifier.constrainAs(title) {
                start.linkTo(image.end, labelSpacing)
                top.linkTo(image.top)
                end.linkTo(parent.end, contentPadding)
                bottom.linkTo(score.top)
                width = Dimension.fillToConstraints
            },
            overflow = TextOverflow.Ellipsis,
            style = nonScaledTextStyle(AppTypographyLocal.current.headingH3ExtraBold16),
            color = AppColorsLocal.current.baseText,
            textAlign = TextAlign.Start,
            maxLines = 2
        )

        // The top of the score is linked to the title's bottom and its bottom to the image's
        // bottom. Together with the title constraints, this shares the image's 67dp height between
        // the two. chipSpacing equals labelSpacing (8dp), so title and score start at the same x.
        ProductScore(
            modifier = Modifier.constrainAs(score) {
                start.linkTo(image.end, chipSpacing)
                bottom.linkTo(image.bottom)
                top.linkTo(title.bottom)
                end.linkTo(parent.end, contentPadding)
                width = Dimension.fillToConstraints
            },
            score = product.productWithUserFlag.score.value,
            maxScore = product.productWithUserFlag.score.max,
            label = product.productWithUserFlag.score.label,
            color = product.productWithUserFlag.score.color
        )

        // Every branch reuses the tags reference with the same side constraints. Only the top gap
        // and the composable differ.
        when (dynamicScannerType) {
            DynamicScannerType.ScanningExplore, DynamicScannerType.ScanningRegular -> {
                showTags(
                    modifier = Modifier.constrainAs(tags) {
                        top.linkTo(image.bottom, rowSpacing)
                        start.linkTo(parent.start, contentPadding)
                        bottom.linkTo(bottomText.top)
                        end.linkTo(parent.end, contentPadding)
                        width = Dimension.fillToConstraints
                    },
                    tagsState = product.tagsState
                )

                // The rating is pinned top-right 16dp below the parent's top, while the
                // verification badge sits 19dp down on the left.
                showProductRating(
                    modifier = Modifier.constrainAs(ratings) {
                        end.linkTo(parent.end, contentPadding)
                        top.linkTo(parent.top, cardPadding)
                    },
                    productRatingState = product.productRatingState
                )
            }

            // The regular ingredient list takes the tags slot, and no rating is shown.
            DynamicScannerType.IngredientsListRegular -> {
                IngredientsOnProductCard(
                    modifier = Modifier.constrainAs(tags) {
                        top.linkTo(image.bottom, rowSpacing)
                        start.linkTo(parent.start, contentPadding)
                        bottom.linkTo(bottomText.top)
                        end.linkTo(parent.end, contentPadding)
                        width = Dimension.fillToConstraints
                    },
                    ingredientsState = product.ingredientsState
                )
            }

            // The alternatives variant also needs the alternatives count, which arrives as a
            // separate parameter rather than from product.
            DynamicScannerType.IngredientsListAlternatives -> {
                IngredientsWithAlternativesView(
                    modifier = Modifier.constrainAs(tags) {
                        // This branch uses a 12dp gap instead of rowSpacing's 8dp.
                        top.linkTo(image.bottom, 12.dp)
                        start.linkTo(parent.start, contentPadding)
                        bottom.linkTo(bottomText.top)
                        end.linkTo(parent.end, contentPadding)
                        width = Dimension.fillToConstraints
                    },
                    ingredientsState = product.ingredientsState,
                    alternativesCountState = alternativesCountState
                )
            }
        }

        // In explore mode only the footer opens the full product card
        Box(
            modifier = if (dynamicScannerType == DynamicScannerType.ScanningExplore) {
                // The explore branch adds the click handler here, so the 45dp footer strip is the
                // only tappable area of the card in that mode.
                Modifier
                    .fillMaxWidth()
                    .height(scoreWidth)
                    .noRippleClickable {
                        onShowFullProductCardClick(product)
                    }
                    .constrainAs(bottomText) {
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
            } else {
                // This footer has no click handler because the outer modifier already handles taps
                // for these modes.
                Modifier
                    .fillMaxWidth()
                    .height(scoreWidth)
                    .constrainAs(bottomText) {
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
            },
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = when (dynamicScannerType) {
                    DynamicScannerType.ScanningExplore, DynamicScannerType.ScanningRegular -> stringResource(
                        R.string.product_card_footer_products
                    )

                    DynamicScannerType.IngredientsListRegular, DynamicScannerType.IngredientsListAlternatives -> stringResource(
                        R.string.product_card_footer_ingredients
                    )
                },
                style = nonScaledTextStyle(AppTypographyLocal.current.subtitleS3SemiBold12),
                color = AppColorsLocal.current.baseText80Opacity
            )
        }
    }
}
