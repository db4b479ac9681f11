/*
 * Exposes one 12 dp size both at top level and through the Dimensions object.
 */
package ui.layout

import androidx.compose.ui.unit.dp

private val DEFAULT_SIZE = 12.dp
val defaultSize get() = DEFAULT_SIZE

object Dimensions {
    val defaultSize get() = DEFAULT_SIZE
}
