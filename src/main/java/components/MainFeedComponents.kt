/*
 * Compose pieces of the home feed: heading and subtitle texts with fixed padding, a page image
 * tied to a shimmer holder, and a card asking the user to turn notifications on. Every text takes
 * its style from AppTypographyLocal, and the card reads its wording from string resources.
 */
package components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.typography.AppTypographyLocal
import coil.compose.AsyncImage
import org.fenvanix.R
import org.fenvanix.screens.mainfeed.FeedSection.NotificationEncouragement
import ui.holder.ShimmerPageViewHolder

/** Texts and items of the home feed's sections. */
@Composable
fun PagesTitleText(text: String) {
    Text(text, Modifier.padding(horizontal = 16.dp, vertical = 8.dp), style = AppTypographyLocal.current.headingH2ExtraBold18)
}

@Composable
fun ProductsSubtitleText(text: String) {
    Text(text, Modifier.padding(horizontal = 16.dp), style = AppTypographyLocal.current.subtitleS1Regular14)
}

/** The page's image; the shimmer stops once it has loaded. */
@Composable
fun PageItem(imageUrl: String, viewHolder: ShimmerPageViewHolder) {
    // Only a successful load hides the shimmer; while loading or after a failure it keeps running.
    // The null content description marks the image as decorative.
    AsyncImage(model = imageUrl, contentDescription = null, onSuccess = { viewHolder.shimmerContainer.hideShimmer() })
}

@Composable
fun NotificationEncouragement.NotificationCard(
    onCloseClick: (NotificationEncouragement) -> Unit,
    onEnableClick: () -> Unit,
) {
    Column(Modifier.padding(16.dp)) {
        Text(stringResource(R.string.notificationsEncouragement), style = AppTypographyLocal.current.subtitleS1SemiBold14)
        Row {
            Button(onClick = onEnableClick) { Text(stringResource(R.string.notificationsEncouragementEnable)) }
            // Passes the card's own receiver to onCloseClick, so the caller learns which
            // encouragement was dismissed; onEnableClick takes no argument.
            TextButton(onClick = { onCloseClick(this@NotificationCard) }) { Text(stringResource(R.string.notificationsEncouragementClose)) }
        }
    }
}
