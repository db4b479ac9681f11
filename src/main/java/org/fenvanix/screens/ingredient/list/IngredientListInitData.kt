/*
 * Carries a product's data into the ingredient list fragment, which reads it as a parcelable
 * argument under "init_data".
 */
package org.fenvanix.screens.ingredient.list

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import org.fenvanix.api.model.IngredientPhrases
import org.fenvanix.api.model.nutrition.NutrientValues
import org.fenvanix.screens.product.data.Ingredient

/**
 * `categoryId` is private, yet as a constructor property it is still written to and read from the
 * parcel.
 */
@Parcelize
data class IngredientListInitData(
    val code: String,
    val name: String,
    val categoryConfirmed: Boolean,
    val reportCategoryTypeId: Int,
    val description: String,
    private val categoryId: Long,
    val apiIngredients: List<Ingredient.IngredientWithUserFlag>,
    val customIngredients: List<Ingredient.CustomUserIngredient>,
    val lastVerificationDate: String?,
    val nutrientValues: NutrientValues?,
    val ingredientPhrases: List<IngredientPhrases>
): Parcelable
