/*
 * Turns a float into Dp multiplied by the user's font scale, e.g. 10 at scale 1.3 gives 13 dp.
 */
package app.compose2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

val Float.fontScaled: Dp
    @Composable
    @ReadOnlyComposable
    get() = (this * LocalConfiguration.current.fontScale).dp
