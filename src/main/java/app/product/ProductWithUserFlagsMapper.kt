/*
 * Combines a product, the user's ingredients and the remote ingredient list into the
 * ProductWithUserFlags model for the product screen, as an RxJava Function3. It finds the user's
 * custom ingredients and flags the product's remote ingredients. Remote ingredients the user
 * marked negative join the custom ones on the user side of the sections; the rest stay on the API
 * side. Most product fields are copied straight through. The verification date is formatted to
 * month and year, and the nutrient data is built from the nutrient values.
 */
package app.product

import app.extensions.formatMonthYear
import app.ingredient.RemoteIngredient
import app.ingredient.UserIngredient
import io.reactivex.functions.Function3
import org.fenvanix.api.model.Product
import org.fenvanix.screens.product.data.Ingredient
import org.fenvanix.screens.product.data.ProductWithUserFlags
import product.details.NutrientsDataFactory
import product.details2.BasicIngredientData

class ProductWithUserFlagsMapper(
    private val productAndUserIngredientsToCustomIngredientsMapper: CustomIngredientsFinder,
    private val productAndRemoteIngredientsToIngredientsWithUserFlagsMapper: IngredientListConverter,
    private val dividedIngredientsListCreator: DividedIngredientsWithHeadersCreator,
    private val nutrientValuesToFenleFenOnProductCardMapper: FenleFenListConverter,
    private val basicIngredientDataConverter: BasicIngredientDataConverter,
    private val nutrientDataCreator: NutrientsDataFactory,
): Function3<Product, List<UserIngredient>, List<RemoteIngredient>, ProductWithUserFlags> {

    override fun apply(
        product: Product,
        userIngredients: List<UserIngredient>,
        remoteIngredients: List<RemoteIngredient>,
    ): ProductWithUserFlags {
        val customIngredients = this.productAndUserIngredientsToCustomIngredientsMapper.findCustomIngredients(product, userIngredients)
        val remoteIngredientsWithUserFlag = this.productAndRemoteIngredientsToIngredientsWithUserFlagsMapper.toIngredientsWithUserFlags(product, remoteIngredients)
        // partition puts negativeForUser = true first, so the first list holds the ingredients the
        // user marked negative.
        val (negativeRemoteIngredients, positiveRemoteIngredients) = remoteIngredientsWithUserFlag.partition(Ingredient.IngredientWithUserFlag::negativeForUser)
        // Ingredients flagged by the user are treated like custom user ingredients
        val dividedIngredientsWithHeaders = this.dividedIngredientsListCreator.createDividedWithHeaders(
            positiveRemoteIngredients.map(this.basicIngredientDataConverter::toFlaggedIngredient),
            toBasicIngredients(customIngredients, negativeRemoteIngredients),
        )

        return ProductWithUserFlags(
            code = product.ean,
            name = product.name,
            description = product.description,
            harmfulLevel = product.harmfulLevel,
            category = product.category,
            categoryConfirmed = product.isCategoryConfirmed,
            apiIngredients = remoteIngredientsWithUserFlag,
            customIngredients = customIngredients,
            allIngredientsDividedIntoSections = dividedIngredientsWithHeaders,
            lastVerificationDate = product.lastVerificationDate?.formatMonthYear(),
            nutrientsData = nutrientDataCreator.createNutrientsData(
                nutrientValues = product.nutrientValues,
                nutrientsWithShortNames =  this.nutrientValuesToFenleFenOnProductCardMapper.convertNutrientValues(product.nutrientValues),
            ),
            nutrientValues = product.nutrientValues,
            image = product.image,
            score = product.score,
            badgeImage = product.badgeImage,
            unverifiedCell = product.unverifiedCell,
            promotedManufacturerCell = product.promotedManufacturerCell,
            viewAttributes = product.viewAttributes,
            ingredientPhrases = product.ingredientPhrases,
            shareDeeplink = product.shareDeeplink,
            recommendation = product.recommendation,
        )
    }

    /**
     * Custom ingredients come first, ranked 1 when positive and 5 otherwise. The negative remote
     * ones passed from apply convert with positive false, so they all land in the level 5 section
     * whatever their harmful level.
     */
    private fun toBasicIngredients(
        customIngredients: List<Ingredient.CustomUserIngredient>,
        ingredientsWithUserFlag: List<Ingredient.IngredientWithUserFlag>,
    ): List<BasicIngredientData> =
        customIngredients.map {
            basicIngredientDataConverter.toCustomIngredient(it)
        } + ingredientsWithUserFlag.map {
            basicIngredientDataConverter.toFlaggedIngredient(it)
        }

}
