/*
 * Draws the product card of the dynamic scanner. DynamicScannerView reads the current ProductState
 * from a Compose State and passes it, with the click callbacks, to ProductContainerView at a fixed
 * height. The container slides the card up from below when it becomes visible. It cross-fades
 * between loading, content and error views by the state's uiState, and for content it picks the
 * view by the concrete ProductState subtype. A close button overlaid at the top end reports
 * removal with the Cross click source.
 */
package app.scanner.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.analytics.events.ClickSource
import app.compose2.noRippleClickable
import app.resources2.DrawableIds
import org.fenvanix.R
import org.fenvanix.screens.scanner.dynamic.ProductState
import scanner.DynamicScannerType
import app.scanner.view.LoadState as ProductUiState

/**
 * Fixed height of the whole card. The 20dp top and 17dp bottom padding come out of it, so the
 * white area is 262 - 37 = 225dp tall.
 */
private val cardHeight = 262.dp

@Composable
fun DynamicScannerView(
    product: State<ProductState>,
    onRemoveProductClick: (barcode: String, source: ClickSource) -> Unit,
    onShowFullProductCardClick: (productSupported: ProductState.ProductSupported) -> Unit,
    onAddProductPhotoClick: (ean: String) -> Unit,
    onTryAgainClick: (ean: String) -> Unit,
    collapsed: Boolean,
    dynamicScannerType: DynamicScannerType,
) {

    // When collapsed is true the card starts hidden, and the effect below flips it to visible so
    // the enter animation plays. When collapsed is false it is visible from the first frame with
    // no slide. The remember has no key, so later changes to collapsed are ignored.
    var expanded by remember { mutableStateOf(!collapsed) }

    // Makes the card slide in once it enters the composition
    LaunchedEffect(true) {
        // The effect is keyed on a constant, so it runs only once each time this view enters the
        // composition.
        expanded = true
    }

    Box {
        // Reading product.value here makes this whole view recompose whenever the product state
        // changes.
        ProductContainerView(
            modifier = Modifier
                .fillMaxWidth()
                .height(cardHeight),
            state = product.value,
            onRemoveProductClick = onRemoveProductClick,
            onShowFullProductCardClick = onShowFullProductCardClick,
            onTryAgainClick = onTryAgainClick,
            onAddProductPhotoClick = onAddProductPhotoClick,
            expanded = expanded,
            dynamicScannerType = dynamicScannerType,
        )
    }
}

@Composable
private fun ProductContainerView(
    modifier: Modifier = Modifier,
    state: ProductState,
    onRemoveProductClick: (barcode: String, source: ClickSource) -> Unit,
    onShowFullProductCardClick: (productSupported: ProductState.ProductSupported) -> Unit,
    onTryAgainClick: (ean: String) -> Unit = {},
    onAddProductPhotoClick: (ean: String) -> Unit,
    expanded: Boolean = true,
    dynamicScannerType: DynamicScannerType,
) {
    // initialOffsetY = { it } starts the content one full height lower, so the 262dp card rises
    // from below over 300ms. Only the enter transition is set here.
    AnimatedVisibility(
        visible = expanded,
        enter = slideInVertically(
            animationSpec = tween(durationMillis = 300),
            initialOffsetY = { it },
        ),
    ) {
        Box(
            modifier = modifier,
            contentAlignment = Alignment.TopEnd,
        ) {
            // Shadow comes before padding so it covers the full area, while clip and background
            // come after padding so the rounded white card sits inset. This leaves a 20dp band on
            // top where the 40dp close button overhangs the card edge.
            Box(
                modifier = Modifier
                    .shadow(
                        elevation = 14.dp,
                        ambientColor = Color(0x1A000000),
                        spotColor = Color(0x1A000000),
                    )
                    .fillMaxSize()
                    .padding(top = 20.dp, bottom = 17.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .background(Color.White),
                contentAlignment = Alignment.Center,
            ) {
                // Only uiState is the fade key. A new ProductState with the same uiState updates
                // the current view in place without fading.
                Crossfade(
                    targetState = state.uiState,
                    animationSpec = tween(durationMillis = 300),
                    label = "fade in for product state",
                ) { uiState ->
                    when (uiState) {
                        ProductUiState.Loading -> LoadingProductView(Modifier.fillMaxSize())
                        // A Content state whose subtype is not matched here, such as a fetch
                        // error, shows an empty white card.
                        ProductUiState.Content -> when (state) {
                            is ProductState.ProductSupported -> ProductSupportedView(
                                Modifier.fillMaxSize(),
                                state,
                                onShowFullProductCardClick,
                                dynamicScannerType,
                                state.alternativesCountState,
                            )
                            is ProductState.ProductNotSupported -> ProductNotSupportedView(
                                Modifier.fillMaxSize(),
                                state.ean,
                                onRemoveProductClick,
                            )
                            is ProductState.ProductUnknown -> ProductUnknownView(
                                Modifier.fillMaxSize(),
                                state.ean,
                                onAddProductPhotoClick,
                            )
                            else -> {}
                        }
                        ProductUiState.Error -> {
                            // An Error uiState paired with any other subtype also leaves the card
                            // empty.
                            if (state is ProductState.ProductFetchError) {
                                ProductFetchErrorView(
                                    Modifier.fillMaxSize(),
                                    state.ean,
                                    state.error,
                                    onTryAgainClick,
                                )
                            }
                        }
                        else -> {}
                    }
                }
            }
            // The button is placed in the outer box at TopEnd, so it draws above the white card.
            // It passes ClickSource.Cross so the caller can tell this removal apart from the one
            // ProductNotSupportedView reports through the same callback.
            Image(
                painter = painterResource(id = DrawableIds.ic_close),
                contentDescription = stringResource(R.string.remove_product_from_list),
                modifier = Modifier
                    .size(40.dp)
                    .clip(CircleShape)
                    .noRippleClickable { onRemoveProductClick(state.ean, ClickSource.Cross) },
                contentScale = ContentScale.Inside,
            )
        }
    }
}
