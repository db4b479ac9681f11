/*
 * Holds two reusable composable lambdas: a lazy-list item that pads the footer with 12dp above and
 * 32dp below, and a NutrientDetailsScreenView call with an empty details list, an empty focus id
 * and a no-op share handler.
 */
package nutrients

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object NutrientDetailsComposables {

    /**
     * Has a LazyItemScope receiver, so it can only be called as the content of a lazy list item.
     */
    val itemLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(12.dp))
        showFooter()
        Spacer(modifier = Modifier.height(32.dp))
    }

    val verificationLambda: @Composable () -> Unit = {
        NutrientDetailsScreenView(
            nutrient100gWith = "na 100ml",
            details = emptyList(),
            focusOnItemId = "",
            onShareButtonClick = {},
        )
    }
}
