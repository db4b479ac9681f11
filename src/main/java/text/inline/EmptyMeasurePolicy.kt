/*
 * Sizes the layout from its constraints, never measures its children and places nothing.
 */
package text.inline

import V0.A_2
import V0.B_2
import V0.C_2
import V0.D_2
import V0.N_2

internal object EmptyMeasurePolicy : B_2 {

    /**
     * A single shared no-op lambda.
     */
    private val emptyPlacement: (N_2.a_2) -> Unit = {}
    override fun b(scope: D_2, measurables: List<A_2>, constraints: Long): C_2 {
        return D_2.g1(scope, p1.b_2.l(constraints), p1.b_2.k(constraints), null, emptyPlacement, 4, null)
    }
}
