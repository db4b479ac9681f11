/*
 * Shared composable lambdas for the categories screen: a header list item, a bottom spacer list
 * item, and preview content. Because each is a val in an object, every access returns the same
 * lambda instance.
 */
package app.categories.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Suppress("ClassName", "FunctionName")
internal object CategoriesScreenSingletons {
    /**
     * Item body for a lazy list, given by the LazyItemScope receiver, that draws the categories
     * header.
     */
    val `lambda-1`: @Composable LazyItemScope.() -> Unit = {
        CategoriesHeader()
    }
    /**
     * Item body that adds an empty 80 dp vertical gap.
     */
    val `lambda-2`: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            Modifier.height(80.dp)
        )
    }

    // Preview content with two sample categories and a no-op click handler
    val `lambda-3`: @Composable () -> Unit = {
        CategoriesScreen(
            list = listOf(
                ProductCategory("https://search.yahoo.com/search?p=consectetuer",
                    "Art. spożywcze",
                    "habitant",
                    "aeque"
                ),
                ProductCategory("https://search.yahoo.com/search?p=consectetuer",
                    "Napoje",
                    "habitant",
                    "aeques"
                )
            ), onCategorySubmit = {}
        )
    }
}
