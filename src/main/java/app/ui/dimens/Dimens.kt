/*
 * Fixed dp sizes for corner radii and label borders in Compose layouts.
 */
package app.ui.dimens

import androidx.compose.ui.unit.dp

val cornerRadius = 8.dp

val LabelCornerRadius = 4.dp

val LabelBorderWidth = 1.dp
