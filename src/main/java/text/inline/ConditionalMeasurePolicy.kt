/*
 * Sizes its layout from the constraints and hands enabledProvider to ConfigValue.measurePlaceables
 * on every placement pass. Each returned placeable is placed with its provider's value when there
 * is one, or with a fixed fallback otherwise, and a null result places nothing.
 */
package text.inline

import V0.A_2
import V0.B_2
import V0.C_2
import V0.D_2
import V0.N_2

internal class ConditionalMeasurePolicy(private val enabledProvider: () -> Boolean) : B_2 {
    override fun b(scope: D_2, measurables: List<A_2>, constraints: Long): C_2 {
        return D_2.g1(scope, p1.b_2.l(constraints), p1.b_2.k(constraints), null, { placementScope: N_2.a_2 ->
            ConfigValue.measurePlaceables(measurables, enabledProvider)?.forEach { (placeable, paddingProvider) ->
                N_2.a_2.j(
                    placementScope,
                    placeable,
                    if (paddingProvider != null) paddingProvider.invoke().p() else p1.n_2.b.a(),
                    0f,
                    2,
                    null
                )
            }
        }, 4, null)
    }
}
