/*
 * Draws a clickable promoted-manufacturer card: a bordered, rounded box whose row holds the brand
 * title and logo on the left and a fixed number of product thumbnails plus an arrow on the right.
 * Tapping anywhere on the card passes the given cell to the click listener.
 * PromotedManufacturerView lays out the card, hands cell.title and cell.image.url to BrandSection,
 * and hands cell.productImages to ProductSection. BrandImageView keeps its own loading flag to
 * show a shimmer. The exception logger is only passed down to ProductSection, which reports cells
 * that carry too few images.
 */
package app.product.promoted

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.compose2.noRippleClickable
import app.compose2.nonScaledTextStyle
import app.compose2.shimmerEffect
import app.compression.CompressionException
import app.crashlytics.ExceptionLogger
import org.fenvanix.R
import app.scanner.view.ProductImageView
import app.ui.typography.AppTypographyLocal
import coil.compose.AsyncImage
import org.fenvanix.api.model.Image
import org.fenvanix.api.model.promotedManufacturerCell.PromotedManufacturerCell

/**
 * Product thumbnails are square at this size, while the brand logo uses the separate width and
 * height below.
 */
private val ImageSize = 56.dp
private val BrandImageHeight = 34.dp
private val BrandImageWidth = 62.dp
private val CornerRadius = 12.dp
private val BorderWidth = 2.dp

@Composable
fun PromotedManufacturerView(
    cell: PromotedManufacturerCell,
    promotedManufacturerClickListener: (PromotedManufacturerCell) -> Unit,
    exceptionLogger: ExceptionLogger,
) {

    // Modifier order matters here: the padding comes first and acts as an outer margin, so the
    // border, the rounded clip and the click area cover only the inner card and not the margin
    // around it.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = dimensionResource(id = R.dimen.promoted_manufacturer_horizontal_margin),
                vertical = dimensionResource(id = R.dimen.promoted_manufacturer_vertical_margin),
            )
            .border(
                BorderWidth,
                colorResource(id = R.color.promoted_manufacturer_border),
                RoundedCornerShape(CornerRadius),
            )
            .clip(RoundedCornerShape(CornerRadius))
            .noRippleClickable { promotedManufacturerClickListener(cell) },
        contentAlignment = Alignment.Center,
    ) {
        Row(
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    end = 8.dp,
                ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the brand column whatever width remains after the product row is
            // measured, so a long title is cut with an ellipsis instead of pushing the thumbnails
            // off.
            BrandSection(cell.title, cell.image.url, modifier = Modifier.weight(1f))
            ProductSection(cell.productImages, exceptionLogger)
        }
    }
}

@Composable
private fun BrandSection(title: String, imageUrl: String, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
    ) {
        Spacer(modifier = Modifier.height(12.dp))
        Text(
            text = title,
            color = Color.Black,
            textAlign = TextAlign.Left,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = nonScaledTextStyle(AppTypographyLocal.current.subtitleS1Regular14),
        )

        BrandImageView(
            url = imageUrl,
            modifier = Modifier.size(
                BrandImageWidth,
                BrandImageHeight
            ),
        )
        Spacer(modifier = Modifier.height(10.dp))
    }
}

/**
 * Shows the logo at url within the given modifier's bounds. remember is keyed on url, so a
 * different url resets the flag to true and the shimmer returns. Both success and error clear the
 * flag, and a failed load shows the placeholder drawable instead.
 */
@Composable
private fun BrandImageView(url: String, modifier: Modifier) {
    // Shimmer is shown until the logo has either loaded or failed.
    var isLoading by remember(url) { mutableStateOf(true) }
    Box(
        modifier = if (isLoading) modifier.shimmerEffect() else modifier,
        contentAlignment = Alignment.Center,
    ) {
        AsyncImage(
            model = url,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            error = painterResource(id = R.drawable.brand_logo_placeholder),
            onSuccess = { isLoading = false },
            onError = { isLoading = false },
        )
    }
}

@Composable
private fun ProductSection(images: List<Image>, exceptionLogger: ExceptionLogger) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The number of thumbnails comes from an integer resource. With a count of 3, a list of 5
        // images draws only the first 3, each 56dp wide and followed by an 8dp gap. A list of 2
        // logs an exception and draws no thumbnails, leaving just the leading spacer and the
        // arrow.
        val itemCounter = integerResource(id = R.integer.promoted_manufacturer_product_count)
        Spacer(modifier = Modifier.width(11.dp))

        // A cell with fewer images than the layout shows is reported and rendered without images.
        if (images.size < itemCounter) {
            exceptionLogger.log(CompressionException())
        } else {
            for (i in 0 until itemCounter) {
                ProductImageView(images[i].url, modifier = Modifier.size(ImageSize))
                Spacer(modifier = Modifier.width(8.dp))
            }
        }
        // The arrow is drawn in both branches, so the card keeps its trailing arrow even when the
        // thumbnails are dropped.
        Icon(painter = painterResource(id = R.drawable.ic_arrow_right), contentDescription = null)
    }
}
