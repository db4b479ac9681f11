/*
 * Renders the product-unknown panel for a given EAN string: a title row with an icon, the code in
 * a tinted rounded chip, a description of up to three lines, and a button for adding a product
 * photo. ProductUnknownView is the public entry point and stacks these pieces top to bottom in a
 * horizontally centered column, while ProductUnknownHeader and the private EanCodeWithIcon only
 * draw. No state is held here: the code string comes in as a parameter and goes back out unchanged
 * through the button's callback.
 */
package app.scanner.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import org.fenvanix.R
import app.compose2.nonScaledTextStyle
import app.ui.typography.AppColorsLocal
import app.ui.typography.AppTypographyLocal

/**
 * Shared 16dp inset used for both the start and end edges of the outer column.
 */
private val padding = 16.dp

/**
 * Children appear in a fixed order: header, 4dp gap, EAN chip, 13dp gap, description, then the
 * button box. The column adds no bottom padding, so the only space below the button is the box's
 * own 16dp bottom padding.
 */
@Composable
fun ProductUnknownView(
    modifier: Modifier,
    ean: String,
    onAddProductPhotoClick: (String) -> Unit,
) {
    // Any padding in modifier applies around the whole column, stacking with the inner insets.
    Column(
        modifier = modifier.padding(
            start = padding,
            top = 40.dp,
            end = padding
        ),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
        content = {
            ProductUnknownHeader()
            Spacer(modifier = Modifier.height(4.dp))
            EanCodeWithIcon(
                ean = ean,
                modifier = Modifier
                    .background(
                        color = colorResource(R.color.ean_background),
                        shape = RoundedCornerShape(4.dp)
                    )
                    .padding(horizontal = 4.dp, vertical = 2.dp)
            )

            Spacer(modifier = Modifier.height(13.dp))
            Text(
                text = stringResource(R.string.product_unknown_description),
                style = nonScaledTextStyle(AppTypographyLocal.current.subtitleS1Regular14),
                color = AppColorsLocal.current.baseText,
                maxLines = 3,
                overflow = TextOverflow.Ellipsis
            )
            val horizontalPadding = dimensionResource(id = R.dimen.button_horizontal_padding)
            // The button container starts from a fresh modifier, not the outer one
            Box(
                modifier = Modifier
                    .padding(
                        start = horizontalPadding,
                        end = horizontalPadding,
                        bottom = 16.dp
                    ),
                contentAlignment = Alignment.TopStart
           ) {
               // Width comes from the column's content width minus button_horizontal_padding on
               // each side, and the height is fixed at 42dp. The click lambda passes the same ean
               // that the chip displays.
               GreenButton(
                   modifier = Modifier.height(42.dp).fillMaxWidth(),
                   text = stringResource(id = R.string.add_product_photo),
                   textStyle = nonScaledTextStyle(AppTypographyLocal.current.buttonB1ExtraBold14),
                   onClick = { onAddProductPhotoClick(ean) }
               )
           }
        }
    )
}

/**
 * The modifier parameter is chained onto the icon, not onto the row, so a caller's modifier
 * affects only the image, and size(16dp) is applied after it.
 */
@Composable
fun ProductUnknownHeader(modifier: Modifier = Modifier) {

    // No vertical alignment is set, so icon and title sit at the row's top; the title is held to
    // one line and ellipsized.
    Row(
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        content = {
            Image(
                painter = painterResource(id = R.drawable.ic_unknown_product),
                contentDescription = null,
                modifier = modifier
                    .size(size = 16.dp)
            )
            Text(
                text = stringResource(R.string.product_unknown_title),
                style = nonScaledTextStyle(AppTypographyLocal.current.headingH3ExtraBold16),
                color = AppColorsLocal.current.baseText,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
    )
}

/**
 * The caller's modifier goes on the row, so background and padding wrap icon and text together;
 * because background comes before padding, the colour also fills the padded area.
 */
@Composable
private fun EanCodeWithIcon(ean: String, modifier: Modifier) {

    // The barcode image keeps the drawable's own size, and its null description marks it as
    // decorative; the ean text is shown as given, without formatting.
    Row(
        horizontalArrangement = Arrangement.spacedBy(
            space = 4.dp
        ),
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier,
        content = {
            Image(
                painter = painterResource(id = R.drawable.ic_barcode),
                contentDescription = null
            )
            Text(
                text = ean,
                style = nonScaledTextStyle(AppTypographyLocal.current.labelL1SemiBold12),
                color = AppColorsLocal.current.baseText,
            )
        }
    )
}
