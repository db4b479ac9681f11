/*
 * Selects the user's own ingredients whose keywords appear in a product's description, converts
 * them to CustomUserIngredient items and orders them by their positive flag.
 */
package app.product

import app.ingredient.UserIngredient
import java.util.Locale
import org.fenvanix.api.model.Product
import org.fenvanix.screens.product.data.Ingredient

class CustomIngredientsFinder(private val keywordsInTextMatcher: KeywordMatcher) {
    fun findCustomIngredients(
        product: Product,
        ingredients: List<UserIngredient>
    ): List<Ingredient.CustomUserIngredient> {
        // Lower-cased once with the default locale, so every ingredient is matched against the
        // same text.
        val productDescription = product.description.lowercase(Locale.getDefault())
        return ingredients
            .filter { ingredient ->
                (keywordsInTextMatcher.containsKeyword(productDescription, requireNotNull(ingredient.keywords)))
            }
            .map { userIngredient ->
                Ingredient.CustomUserIngredient(
                    userIngredient.id,
                    userIngredient.name,
                    userIngredient.positive
                )
            }
            .sortedWith(CustomIngredientPositivityComparator())
    }

    class CustomIngredientPositivityComparator : Comparator<Ingredient.CustomUserIngredient> {
        override fun compare(
            o1: Ingredient.CustomUserIngredient,
            o2: Ingredient.CustomUserIngredient
        ): Int {
            // false sorts before true, so negative ingredients come first. sortedWith is stable,
            // so ties keep their filtered order.
            return compareValues(o1.positive, o2.positive)
        }
    }
}
