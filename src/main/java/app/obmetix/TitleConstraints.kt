/*
 * Constraint block pinning a view to the parent's top-start corner.
 */
package app.obmetix

import androidx.constraintlayout.compose.ConstrainScope

fun constrainTitle() = { it: ConstrainScope ->
    it.top.linkTo(it.parent.top)
    it.start.linkTo(it.parent.start)
}
