/*
 * Draws the score onboarding tooltip: a small triangle above a rounded bubble holding a message
 * and an uppercase "understand" pill button. The whole tooltip is shifted by the anchor position,
 * so a caller passes the anchor's coordinates and gets the bubble placed under it. The only
 * interaction is the pill's click, which is forwarded to onUnderstandButtonClick. Texts come from
 * string resources through the local context, and both texts use nonScaledTextStyle.
 */
package score.onboarding

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.obmetix.OnBoardingTriangle
import app.obmetix.triangleShape
import app.resources.ColorIds
import app.resources2.StringIds
import app.ui.typography.AppTypographyLocal
import app.compose2.nonScaledTextStyle

/**
 * anchorX and anchorY default to zero, which places the tooltip relative to the parent's origin
 * instead of an anchor.
 */
@Composable
fun ScoreOnboardingView(
    anchorX: Dp = 0.dp, anchorY: Dp = 0.dp, onUnderstandButtonClick: () -> Unit
) {
    val context = LocalContext.current

    // Worked offset with anchorX 0 and anchorY 0: x = 0 - 231/2 + 26/2 - 1 = -103.5 dp and y = 0 +
    // 30 dp, the y part coming from SCREEN_WIDTH.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            // centres the content on the middle of an ARROW_SIZE wide anchor
            .offset(
                x = anchorX - ILLUSTRATION_SIZE / 2 + ARROW_SIZE / 2 - 1.dp,
                y = anchorY + SCREEN_WIDTH
            ),
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        // Fixes the tooltip's width at ILLUSTRATION_SIZE (231 dp) and makes the height grow with
        // anchorY, for example anchorY 20 dp gives 170 dp.
        Column(
            modifier = Modifier
                .width(ILLUSTRATION_SIZE)
                .height(150.dp + anchorY),
            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {
            // The triangle is 12 by 6 dp, from HORIZONTAL_PADDING and VERTICAL_PADDING, and is
            // centred over the bubble. It uses the same tooltip background colour, so the two read
            // as one shape.
            OnBoardingTriangle(
                Modifier
                    .align(Alignment.CenterHorizontally)
                    .size(HORIZONTAL_PADDING, VERTICAL_PADDING)
                    .background(
                        color = colorResource(ColorIds.tooltipBackground),
                        shape = triangleShape
                    )
            )

            // The bubble has 10 dp corners and 8 dp inner padding, and centres the message and the
            // button horizontally.
            Column(
                modifier = Modifier
                    .background(
                        color = colorResource(ColorIds.tooltipBackground),
                        shape = RoundedCornerShape(10.dp)
                    )
                    .padding(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The message gets 4 dp of extra vertical padding.
                Text(
                    modifier = Modifier.padding(vertical = 4.dp),
                    text = context.getString(StringIds.scoreOnboardingMessage),
                    color = Color.White,
                    style = nonScaledTextStyle(AppTypographyLocal.current.subtitleS1Regular14)
                )

                // Leaves 8 dp between the message and the button.
                Spacer(modifier = Modifier.size(8.dp))

                // Clip comes before clickable, so the click indication stays inside the pill.
                // Padding comes after border, so the white outline encloses the 13 by 5 dp padding
                // around the text. RoundedCornerShape(50) is 50 percent corners, which gives the
                // pill shape.
                Text(
                    text = context.getString(StringIds.understand).uppercase(),
                    modifier = Modifier
                        .clip(RoundedCornerShape(50))
                        .clickable { onUnderstandButtonClick.invoke() }
                        .border(
                            width = 1.dp,
                            color = Color.White,
                            shape = RoundedCornerShape(50)
                        )
                        .padding(horizontal = 13.dp, vertical = 5.dp),
                    color = Color.White,
                    style = nonScaledTextStyle(AppTypographyLocal.current.buttonB1ExtraBold14),
                )
            }
        }
    }

}

/**
 * Used as the triangle's width, not as padding.
 */
private val HORIZONTAL_PADDING = 12.dp
/**
 * Used as the triangle's height.
 */
private val VERTICAL_PADDING = 6.dp
/**
 * Width of the tooltip column, also used to centre it on the anchor.
 */
private val ILLUSTRATION_SIZE = 231.dp
/**
 * Width of the anchor that the horizontal offset centres on.
 */
private val ARROW_SIZE = 26.dp
/**
 * Added to anchorY to push the tooltip down below the anchor.
 */
private val SCREEN_WIDTH = 30.dp
