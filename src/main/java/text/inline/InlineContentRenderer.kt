/*
 * Resolves inline-content annotations into two aligned range lists, one of placeholder styles and
 * one of content lambdas, and renders the lambdas. resolveInlineContent matches annotation values
 * against the holder map. renderInlineChildren then sets up one layout entry per content item,
 * measured by InlineChildrenMeasurePolicy, and calls that item's lambda with the text it covers.
 */
package text.inline

import V0.A_2
import V0.B_2
import V0.C_2
import V0.D_2
import V0.N_2
import e1.d_2
import e1.w_2
import runtime.state.H0_2
import runtime.state.j_2
import runtime.state.m_2
import runtime.state.p_2
import runtime.state.w1_2

object InlineContentRenderer {

    /**
     * Shared result for a null or empty map, so those calls allocate nothing.
     */
    private val emptyResolved: Pair<List<d_2.c_2<w_2>>, List<d_2.c_2<(String, m_2, Int) -> Unit>>> =
        Pair(emptyList(), emptyList())

    fun renderInlineChildren(
        text: d_2,
        inlineContents: List<d_2.c_2<(String, m_2, Int) -> Unit>>,
        composer: m_2,
        changed: Int,
    ) {
        var composer = composer
        val composer2 = composer.p(-1794596951)
        var changed2: Int
        // The text check adds 4 when T is true and 2 otherwise, unless the caller already set bit
        // 2 or 4. inlineContents adds 32 or 16 from l. For example, changed = 0 with both checks
        // false gives 18.
        changed2 = if ((changed and 6) == 0) {
            (if (composer2.T(text)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 48) == 0) {
            changed2 = changed2 or if (composer2.l(inlineContents)) 32 else 16
        }
        // Skips only when bits 2 and 16 are set, bit 1 is clear and s() is true, as in the 18
        // example.
        if ((changed2 and 19) == 18 && composer2.s()) {
            composer2.y()
            composer = composer2
        } else {
            if (p_2.J()) {
                p_2.S(-1794596951, changed2, -1, "androidx.compose.foundation.text.InlineChildren (AnnotatedStringResolveInlineContent.kt:73)")
            }
            val measurePolicy = InlineChildrenMeasurePolicy
            val size = inlineContents.size
            var i = 0
            // Entries run in list order; a() is the lambda, and b() and c() bound its text.
            while (i < size) {
                val inlineContent = inlineContents[i]
                val component1 = inlineContent.a()
                val component2 = inlineContent.b()
                val component3 = inlineContent.c()
                val compositeKeyHash = j_2.a(composer2, 0)
                val currentCompositionLocalMap = composer2.E()
                val modifier = y0.f_2.e(composer2, y0.g_2.a_5)
                val companion = X0.g_2.f_4
                val constructor = companion.a()
                if (composer2.v() !is m0.f_2) {
                    j_2.b()
                }
                composer2.r()
                if (composer2.m()) {
                    composer2.L(constructor)
                } else {
                    composer2.H()
                }
                val updater = w1_2.a(composer2)
                w1_2.c(updater, measurePolicy, companion.c())
                w1_2.c(updater, currentCompositionLocalMap, companion.e())
                val setCompositeKeyHash = companion.b()
                // The key hash is rewritten only when m() is true or the stored g() differs from
                // it.
                if (updater.m() || updater.g() != compositeKeyHash) {
                    updater.K(compositeKeyHash)
                    updater.F(compositeKeyHash, setCompositeKeyHash)
                }
                w1_2.c(updater, modifier, companion.d())
                component1.invoke(text.subSequence(component2, component3).j(), composer2, 0)
                composer2.R()
                i++
            }
            composer = composer2
            if (p_2.J()) {
                p_2.R()
            }
        }
        // Re-entry reuses the same text and list, with the lowest bit of changed set.
        composer.x()?.a { nextComposer: m_2, _: Int ->
            renderInlineChildren(text, inlineContents, nextComposer, H0_2.a(changed or 1))
        }
    }

    /**
     * Measures every child with the unchanged constraints and places all of them at 0, 0, so they
     * overlap. The layout's size comes from the constraints alone.
     */
    internal object InlineChildrenMeasurePolicy : B_2 {
        override fun b(scope: D_2, measurables: List<A_2>, constraints: Long): C_2 {
            val list = ArrayList<N_2>(measurables.size)
            var i = 0
            val size = measurables.size
            while (i < size) {
                list.add(measurables[i].S(constraints))
                i++
            }
            return D_2.g1(scope, p1.b_2.l(constraints), p1.b_2.k(constraints), null, { placementScope: N_2.a_2 ->
                val list2 = list

                val size2 = list2.size
                var j = 0
                while (j < size2) {
                    N_2.a_2.l(placementScope, list2[j], 0, 0, 0.0f, 4, null)
                    j++
                }
            }, 4, null)
        }
    }

    /**
     * Checks for the inline-content tag over the full range from 0 to the string's length.
     */
    fun hasInlineContent(text: d_2): Boolean {
        return text.o("androidx.compose.foundation.text.inlineContent", 0, text.j().length)
    }

    fun resolveInlineContent(
        text: d_2,
        inlineContentMap: Map<String, InlineContentHolder>?,
    ): Pair<List<d_2.c_2<w_2>>, List<d_2.c_2<(String, m_2, Int) -> Unit>>> {

        if (inlineContentMap != null && inlineContentMap.isNotEmpty()) {
            val originalString: String = text.j()
            val inlineContents: List<d_2.c_2<String>> =
                text.i("androidx.compose.foundation.text.inlineContent", 0, originalString.length)
            val styles = mutableListOf<d_2.c_2<w_2>>()
            val content = mutableListOf<d_2.c_2<(String, m_2, Int) -> Unit>>()

            for (i in inlineContents.indices) {
                val it = inlineContents[i]
                // Annotations whose value e() has no holder are dropped, which keeps both lists
                // aligned. For example, ids a and b with only a mapped give one entry per list.
                val inlineContent = inlineContentMap[it.e()]
                if (inlineContent != null) {
                    styles.add(d_2.c_2(inlineContent.style, it.f(), it.d()))
                    content.add(d_2.c_2(inlineContent.content, it.f(), it.d()))
                }
            }
            return Pair(styles, content)
        }

        return emptyResolved
    }
}
