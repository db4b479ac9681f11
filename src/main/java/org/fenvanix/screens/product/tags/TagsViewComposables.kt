/*
 * Provides two composable lambdas for the tags section: a shimmering loading row of grey circles,
 * and an empty tag list drawn through ProductTagsView. The placeholder reads maxWidth, so it runs
 * only inside a BoxWithConstraints scope.
 */
package org.fenvanix.screens.product.tags

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import effects.shimmer
import app.resources2.DimenIds
import tagsview.TagsView
import app.scanner.view.ProductTagsView

internal object TagsViewComposables {

    // Row of round placeholder boxes, as many as fit into the available width
    val placeholderBoxesContent: @Composable BoxWithConstraintsScope.() -> Unit = {
        val count = TagsView.maxItemsInRow(maxWidth, dimensionResource(DimenIds.placeholderTagWidth))
        Row(
            modifier = Modifier
                .padding(vertical = dimensionResource(DimenIds.placeholderVerticalPadding))
                .shimmer()
        ) {
            // When maxItemsInRow gives zero or less, this range is empty and the row shows no
            // circles.
            for (i in 0 until count) {
                Box(
                    modifier = Modifier
                        .padding(end = TagsView.tagSpacing)
                        .size(TagsView.buttonSize)
                        .background(Color.LightGray, CircleShape)
                )
            }
        }
    }

    /**
     * Reuses the real tags view with an empty container, so an empty result renders the same way
     * as a loaded one.
     */
    val emptyTagsContent: @Composable () -> Unit = {
        ProductTagsView.showTags(tagsState = TagsState.TagsContainer(emptyList()))
    }
}
