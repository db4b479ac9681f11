/*
 * Draws a verification badge made of an icon and a label on a tinted background, all three picked
 * from the VerificationStatus. Tapping anywhere on the row calls onClick, with no ripple. Callers
 * can change the outline through shape; the default circle shape rounds the row into a pill.
 */
package app.verification.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose2.noRippleClickable
import org.fenvanix.R
import app.ui.typography.AppTypographyLocal

/**
 * Start padding, before the icon.
 */
private val PADDING_SMALL = 4.dp

/**
 * End padding, after the label; it is 2dp wider than the start padding.
 */
private val PADDING_MEDIUM = 6.dp

/**
 * Top and bottom padding.
 */
private val PADDING_TINY = 2.dp

@Composable
fun VerificationView(
    verificationStatus: VerificationStatus,
    modifier: Modifier = Modifier,
    shape: Shape = CircleShape,
    onClick: () -> Unit = {}
) {
    // No else branch, so every VerificationStatus case must be mapped here.
    val backgroundColor = when (verificationStatus) {
        VerificationStatus.Verified -> colorResource(R.color.resColorEBInformationVeryLight)
        VerificationStatus.Unverified -> colorResource(R.color.resColorGB70)
    }

    // Destructured into painter, label and label colour. As with the background, each status must
    // map to exactly one Triple.
    val (image, text, textColor) = when (verificationStatus) {
        VerificationStatus.Verified -> Triple(
            painterResource(R.drawable.resChecked1),
            stringResource(R.string.resVerified),
            colorResource(R.color.resColorEBInformationBase)
        )
        VerificationStatus.Unverified -> Triple(
            painterResource(R.drawable.resGroup1),
            stringResource(R.string.resUnverified),
            colorResource(R.color.resColorEBLable)
        )
    }

    // background and noRippleClickable come before padding, so both the tint and the tap area
    // cover the padded edges as well as the content.
    Row(
        modifier = modifier
            .background(backgroundColor, shape)
            .noRippleClickable { onClick() }
            .padding(PADDING_SMALL, PADDING_TINY, PADDING_MEDIUM, PADDING_TINY),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // contentDescription is null, which leaves the label next to it as the only text that
        // accessibility services read.
        Image(painter = image, contentDescription = null)

        // Fixed 4dp gap between the icon and the label, the same size as PADDING_SMALL but written
        // literally.
        Spacer(Modifier.width(4.dp))

        Text(style = AppTypographyLocal.current.subtitleS3SemiBold12, color = textColor, text = text)
    }
}
