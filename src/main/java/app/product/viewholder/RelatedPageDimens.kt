/*
 * Holds the corner radius ProductRelatedPageHolder uses for its image borders.
 */
package app.product.viewholder

import androidx.compose.ui.unit.dp

val spacing = 10.dp
