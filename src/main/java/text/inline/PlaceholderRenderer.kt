/*
 * Forwards a layout result and a start and end range to the wrapped renderer.
 */
package text.inline

import e1.C_2
import e1.d_2

internal class PlaceholderRenderer(private val renderer: d_2.a_2) {
    fun render(layoutResult: C_2, start: Int, end: Int) {
        renderer.b(layoutResult, start, end)
    }
}
