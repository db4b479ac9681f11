/*
 * Holds composable lambdas as stored values: two for lazy list items, one calling showTagDivider
 * and one adding a vertical spacer sized from a dimension resource, plus one showing the
 * personalization encouragement with an empty click handler.
 */
package app.tags

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import app.resources2.DimenIds

internal object TagsInfoViewComposables {
    val lambda1: @Composable LazyItemScope.() -> Unit = {
        showTagDivider()
    }

    val lambda2: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(dimensionResource(DimenIds.tagsInfoSpacing)))
    }

    val lambda3: @Composable () -> Unit = {
        showPersonalizationEncouragement {}
    }
}
