/*
 * The companion reads the init data held by an ingredient list fragment, so callers do not have to
 * reach into it.
 */
package app.ingredients.args

import org.fenvanix.screens.ingredient.list.IngredientListFragment
import org.fenvanix.screens.ingredient.list.IngredientListInitData

interface IngredientListInitDataFactory {

    companion object IngredientListInitDataExtractor {

        fun getInitData(activity: IngredientListFragment): IngredientListInitData =
            activity.initData
    }
}
