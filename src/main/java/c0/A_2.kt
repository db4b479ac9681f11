/*
 * Keeps a replaceable delegate that q writes into the parent data it returns.
 */
package c0

import X0.l0_2
import p1.d_2

public class A_2(
    private var delegate: y0.b_2.c_2
) : y0.g_2.c_2(), l0_2 {

    override fun q(
        density: d_2,
        parentData: Any?,
    ): t_2 {
        // Reuses the incoming parent data if it is a t_2, else starts a new one.
        val data = parentData as? t_2 ?: t_2()
        data.e(j_2.a.b(delegate))
        return data
    }

    fun setDelegate(value: y0.b_2.c_2) {
        delegate = value
    }
}
