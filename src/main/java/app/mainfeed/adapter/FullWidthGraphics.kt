/*
 * Draws the home feed's full-width banners, both plain graphics and ads, through one private
 * AsyncImage composable. Each public function passes its banner's url and aspect ratio to that
 * composable. It also wraps the callbacks so they report the same banner object back.
 */
package app.mainfeed.adapter

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImage
import org.fenvanix.R
import org.fenvanix.screens.mainfeed.FeedSection

/** A full-width banner of the home feed: its image across the screen, reporting a tap or a failed load. */
@Composable
fun FullWidthGraphic(
    graphic: FeedSection.Banner.FullWidthGraphic,
    onClick: (FeedSection.Banner.FullWidthGraphic) -> Unit,
    onLoadError: (FeedSection.Banner.FullWidthGraphic) -> Unit,
) = FullWidthImage(graphic.url, graphic.aspectRatio, { onClick(graphic) }, { onLoadError(graphic) })

/**
 * The ad form of the banner: the image is drawn the same way, but a tap or a failed load reports
 * the ad.
 */
@Composable
fun FullWidthGraphicAd(
    graphicAd: FeedSection.Banner.FullWidthGraphicAd,
    onClick: (FeedSection.Banner.FullWidthGraphicAd) -> Unit,
    onLoadError: (FeedSection.Banner.FullWidthGraphicAd) -> Unit,
) = FullWidthImage(graphicAd.url, graphicAd.aspectRatio, { onClick(graphicAd) }, { onLoadError(graphicAd) })

@Composable
private fun FullWidthImage(url: String, aspectRatio: Float, onClick: () -> Unit, onLoadError: () -> Unit) {
    // Width fills the parent and height follows from the ratio, so a 1080-pixel-wide slot with
    // ratio 2.0 is 540 high. Crop fills that box, and the placeholder shows while loading and
    // after a failure.
    AsyncImage(
        model = url,
        contentDescription = null,
        modifier = Modifier.fillMaxWidth().aspectRatio(aspectRatio).clickable(onClick = onClick),
        contentScale = ContentScale.Crop,
        placeholder = painterResource(R.drawable.ic_placeholder),
        error = painterResource(R.drawable.ic_placeholder),
        onError = { onLoadError() },
    )
}
