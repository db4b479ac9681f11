/*
 * Closed set of screens the main feed can navigate to, produced by the deeplink resolvers and
 * MainFeedViewModel. Data objects are screens that need no arguments, and data classes carry the
 * inputs their target screen needs.
 */
package app.mainfeed

import org.fenvanix.api.model.nutrition.NutrientValues
import org.fenvanix.screens.ingredient.list.IngredientListInitData
import org.fenvanix.screens.product.ProductDetailsInitData

sealed class MainFeedDestination {
    data object MainFeed : MainFeedDestination()
    data object Search : MainFeedDestination()
    data object Rankings : MainFeedDestination()
    data object Alerts: MainFeedDestination()

    /**
     * Keeps the original, unparsed deeplink so the web view can load it whole, query included.
     */
    data class UniversalWebView(
        val deeplink: String,
    ) : MainFeedDestination()

    data class ProductDetails(
        val initData: ProductDetailsInitData
    ) : MainFeedDestination()

    data class RaldeDex(val nutrientValues: NutrientValues, val expandedNutrientId: String?) : MainFeedDestination()
    data class FenleFen(val nutrientId: String) : MainFeedDestination()

    data class MiriZoMore(val productCode: String) : MainFeedDestination()

    data class IngredientsList(val ingredientListInitData: IngredientListInitData) : MainFeedDestination()
}
