/*
 * Draws the rating section in three forms: a full row of stars with the average and the count, a
 * grey placeholder bar of fixed size, and the same row followed by an onboarding bubble. The
 * onboarding form unwraps its state to the plain rating, so both forms share RatingView and the
 * same click handler.
 */
package org.fenvanix.screens.product.rating

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.compose2.noRippleClickable
import app.obmetix.OnBoardingView
import app.ui.typography.AppTypographyLocal

/** The product's rating section: five stars filled to the average and the count; a tap opens the rating. */
@Composable
fun RatingView(rating: ProductRatingState.ProductRating, onClick: (ProductRatingState.ProductRating) -> Unit) {
    // The clickable modifier comes before the padding, so the 16dp margin is part of the tap area.
    Row(
        modifier = Modifier.fillMaxWidth().noRippleClickable { onClick(rating) }.padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Each star gets the part of the average above its index. For an average of 3.5, stars 0
        // to 2 get 1, star 3 gets 0.5 and star 4 gets 0.
        for (star in 0 until 5) StarIcon(fraction = (rating.roundedAverage - star).coerceIn(0f, 1f))
        Spacer(Modifier.width(8.dp))
        Text(text = "${rating.roundedAverage} (${rating.count})", style = AppTypographyLocal.current.subtitleS1Regular14)
    }
}

@Composable
fun RatingViewPlaceHolder() {
    // The padding comes before the size and background, so only the inner 120 by 16 area is grey.
    // RoundedCornerShape(50) means 50 percent, which gives a pill shape.
    Spacer(Modifier.padding(16.dp).width(120.dp).height(16.dp).background(Color.LightGray, RoundedCornerShape(50)))
}

/** The rating with the onboarding bubble under it. */
@Composable
fun RatingViewWithOnboarding(
    rating: ProductRatingState.ProductRatingWithOnBoarding,
    onClick: (ProductRatingState.ProductRating) -> Unit,
    onOnboardingClick: (ProductRatingState.ProductRatingWithOnBoarding) -> Unit,
) {
    Column {
        RatingView(rating.toProductRating(), onClick)
        OnBoardingView(rating, onOnboardingClick)
    }
}
