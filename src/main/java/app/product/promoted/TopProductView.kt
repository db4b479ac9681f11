/*
 * Draws a green rounded banner with an icon, a localized discount text and a trailing arrow, and
 * calls onClickListener when it is tapped. The text comes from a string resource formatted with
 * discountPercent. It is then rebuilt as an annotated string so the percentage appears in bold.
 */
package app.product.promoted

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.compose2.noRippleClickable
import org.fenvanix.R
import app.ui.typography.AppColorsLocal
import app.ui.typography.AppTypographyLocal

private val CornerRadius = 12.dp
private val HorizontalPadding = 12.dp
private val TopPadding = 8.dp
private val ViewHeight = 32.dp

@Composable
fun TopProductView(onClickListener: () -> Unit, discountPercent: Int) {
    // The first padding is an outer margin that lies outside both the clickable area and the green
    // area. height fixes the banner at 32dp below that margin, and the last padding insets the
    // content 12dp from the green edges.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = dimensionResource(id = R.dimen.top_product_horizontal_margin),
                top = TopPadding,
                end = dimensionResource(id = R.dimen.top_product_horizontal_margin),
            )
            .height(ViewHeight)
            .noRippleClickable { onClickListener.invoke() }
            .background(AppColorsLocal.current.brandGreen, RoundedCornerShape(CornerRadius))
            .padding(horizontal = HorizontalPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(painter = painterResource(id = R.drawable.ic_top_product), contentDescription = null)
        Spacer(modifier = Modifier.width(4.dp))
        val text = stringResource(id = R.string.top_product_percentage, discountPercent)
        Text(
            // The percentage inside the localized text is shown in bold.
            text = buildAnnotatedString {
                // Splitting on the number followed by a percent sign expects the formatted text to
                // contain it. For 15 and a text such as "Get 15% off", the parts are "Get " and "
                // off", giving "Get " plus a bold "15%" plus " off". Only the first two parts are
                // appended.
                val parts = text.split("$discountPercent%")
                append(parts[0])
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                    append("$discountPercent%")
                }
                append(parts[1])
            },
            style = AppTypographyLocal.current.subtitleS1Regular14,
            color = AppColorsLocal.current.baseBackground,
            overflow = TextOverflow.Ellipsis,
        )
        // The weighted spacer pushes the arrow to the end edge of the banner, however short the
        // text is.
        Spacer(modifier = Modifier.weight(1f))
        Icon(painter = painterResource(id = R.drawable.ic_arrow_right), contentDescription = null)
    }
}
