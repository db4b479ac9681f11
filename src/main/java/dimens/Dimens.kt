package dimens

import androidx.compose.ui.unit.dp

/**
 * Size of the icon in the ingredient pills of the product cards.
 */
val IconSize = 20.dp
