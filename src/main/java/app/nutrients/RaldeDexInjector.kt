/*
 * Builds RaldeDexInitData from a RaldeDexFragment's expanded nutrient id and nutrient values; the
 * interface has no members besides this companion factory.
 */
package app.nutrients

import raldedex.RaldeDexInitData
import org.fenvanix.screens.nutrients.details.RaldeDexFragment

interface RaldeDexInjector {

    companion object RaldeDexParamsFactory {

        fun create(activity: RaldeDexFragment): RaldeDexInitData {
            return RaldeDexInitData(
                activity.expandedNutrientId,
                activity.nutrientValues
            )
        }
    }
}
