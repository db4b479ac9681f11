/*
 * Constraint block placing a view 6dp from the parent end, centred vertically.
 */
package app.obmetix

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

fun constrainChevron() = { it: ConstrainScope ->
    it.end.linkTo(it.parent.end, 6.dp)
    it.bottom.linkTo(it.parent.bottom)
    it.top.linkTo(it.parent.top)
}
