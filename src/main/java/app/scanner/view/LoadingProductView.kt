/*
 * Fills the space that the caller's modifier gives the card and centres an indeterminate circular
 * progress indicator in it while the product loads.
 */
package app.scanner.view

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * The card while its product loads.
 */
@Composable
fun LoadingProductView(modifier: Modifier) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}
