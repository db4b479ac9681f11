/*
 * Draws a product image loaded from a URL inside a rounded, bordered box, with a white shimmering
 * background while it loads. A remembered flag keyed on the URL starts true, so each new URL
 * restarts the shimmer. The image's success and error callbacks both clear the flag; after that
 * only the border and padding stay, and a failed load shows a placeholder drawable instead.
 */
package app.scanner.view

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import coil.compose.AsyncImage
import org.fenvanix.R
import app.compose2.shimmerEffect
import androidx.compose.ui.unit.dp

/**
 * Default corner radius, used by both the shimmer background and the border so they share one
 * rounded shape.
 */
private val productImageCornerRadius = 8.dp
/**
 * Default padding, applied after the border so the image sits inset from it.
 */
private val productImagePadding = 4.dp
private val productImageBorderWidth = 1.dp

// =============================================================================
// /BLOK: OBRAZY (ProductImageView)
// =============================================================================

@Composable
fun ProductImageView(
    imageUrl: String?,
    modifier: Modifier,
    cornerRadius: Dp = productImageCornerRadius,
    imagePadding: Dp = productImagePadding,
) {
    // Tlo z efektem shimmer widoczne az obraz sie zaladuje albo wystapi blad
    val visibilityState = remember(imageUrl) { mutableStateOf(true) }

    // The shimmer and background come before the border and padding in the chain, so while loading
    // they cover the whole bordered area, not only the padded inner part.
    Box(
        modifier = (when (visibilityState.value) {
                true -> modifier
                    .shimmerEffect()
                    .background(
                        color = Color.White,
                        shape = RoundedCornerShape(cornerRadius)
                    )

                // After loading succeeds or fails, the caller's modifier is used as given, so the
                // white background goes away along with the shimmer.
                false -> modifier
            })
            .border(
                width = productImageBorderWidth,
                color = colorResource(R.color.product_image_border),
                shape = RoundedCornerShape(cornerRadius)
            )
            .padding(imagePadding),
        contentAlignment = Alignment.Center,
        content = {
            AsyncImage(
                modifier = Modifier.fillMaxSize(),
                error = painterResource(R.drawable.ic_placeholder),
                model = imageUrl,
                contentDescription = null,
                onSuccess = { visibilityState.value = false },
                onError = { visibilityState.value = false },
            )
        }
    )
}
