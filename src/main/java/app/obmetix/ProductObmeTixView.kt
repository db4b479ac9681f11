/*
 * Draws an onboarding card: a small upward triangle centred above a rounded box of the same
 * colour, laid out with ConstraintLayout. The box holds a title, subtitle, outlined pill button
 * and chevron, each positioned by a constrain function. These functions link the views to one
 * another: the subtitle depends on the title and chevron, and the button depends on the subtitle.
 * Tapping the button returns the given rating object to the caller's listener.
 */
package app.obmetix

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.compose2.noRippleClickable
import org.fenvanix.R
import app.ui.typography.AppTypographyLocal
import org.fenvanix.screens.product.rating.ProductRatingState.ProductRatingWithOnBoarding

/**
 * sectionPadding and innerPadding also set the triangle's width and height, 12 by 6 dp.
 */
private val sectionPadding = 12.dp
private val innerPadding = 6.dp
private val outerPadding = 16.dp

// Upward-pointing triangle filling the given size.
val triangleShape = GenericShape { size, _ ->
    moveTo(size.width / 2f, 0f)
    // The path is never closed explicitly; filling it as a background joins the last point back to
    // the apex.
    lineTo(size.width, size.height)
    lineTo(0f, size.height)
}

@Composable
fun OnBoardingTriangle(modifier: Modifier) {
    // The Box draws nothing itself; its visible triangle comes entirely from the background
    // modifier the caller supplies.
    Box(modifier = modifier)
}

@Composable
fun OnBoardingView(
    productRatingWithPlaceHolder: ProductRatingWithOnBoarding,
    onProductObmeTixButtonClickListener: (ProductRatingWithOnBoarding) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val context = LocalContext.current
        // Padding comes before size, so 16dp of horizontal padding surrounds a 12 by 6 dp area,
        // and the triangle is painted only inside that area.
        OnBoardingTriangle(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(horizontal = outerPadding)
                .size(sectionPadding, innerPadding)
                .background(color = colorResource(id = R.color.background), shape = triangleShape)
        )

        // Both the card and the triangle use R.color.background, so together they appear as one
        // shape.
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    colorResource(id = R.color.background),
                    RoundedCornerShape(10.dp)
                )
                .padding(8.dp),
        ) {
            // All four refs are created together because the constraint blocks refer to siblings,
            // such as the subtitle ending 10dp before the chevron.
            val (title, subtitle, button, chevron) = createRefs()

            Text(
                text = context.getString(R.string.ocr_take_a_photo),
                style = AppTypographyLocal.current.headingH2ExtraBold18,
                color = Color.White,
                modifier = Modifier.constrainAs(title, constrainTitle()),
            )

            Text(
                text = context.getString(R.string.ocr_take_a_photo_details),
                style = AppTypographyLocal.current.subtitleS1Regular14,
                color = Color.White,
                modifier = Modifier.constrainAs(subtitle, constrainSubtitle(title, chevron)),
            )

            // RoundedCornerShape(50) gives 50 percent corners, which makes a pill. The click
            // handler comes before the padding, so the padded area is tappable too. The border
            // also comes before the padding, so it is drawn outside the 13 by 5 dp spacing around
            // the text.
            Text(
                text = context.getString(R.string.rating_onboarding_button).uppercase(),
                style = AppTypographyLocal.current.buttonB1ExtraBold14,
                color = Color.White,
                modifier = Modifier
                    .clip(RoundedCornerShape(50))
                    .noRippleClickable {
                        // Passes back the same object this view was given, not any new state.
                        onProductObmeTixButtonClickListener(productRatingWithPlaceHolder)
                    }
                    .constrainAs(button, constrainButton(subtitle))
                    .border(1.dp, Color.White, RoundedCornerShape(50))
                    .padding(horizontal = 13.dp, vertical = 5.dp),
            )

            // Decorative, hence a null contentDescription; its position fixes where the subtitle
            // must end.
            Image(
                painter = painterResource(id = R.drawable.ic_chevron),
                contentDescription = null,
                modifier = Modifier.constrainAs(chevron, constrainChevron()),
            )
        }
    }
}
