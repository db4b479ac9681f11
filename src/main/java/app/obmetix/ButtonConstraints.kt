/*
 * Returns a constraint block placing a view 8dp below the given subtitle, centred horizontally in
 * the parent.
 */
package app.obmetix

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

fun constrainButton(subtitle: ConstrainedLayoutReference) = { it: ConstrainScope ->
    it.top.linkTo(subtitle.bottom, 8.dp)
    it.start.linkTo(it.parent.start)
    it.end.linkTo(it.parent.end)
}
