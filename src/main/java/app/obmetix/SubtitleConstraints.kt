/*
 * Returns a constraint block placing a view 4dp below the title, stretched by fillToConstraints
 * from the parent start to 10dp before the chevron.
 */
package app.obmetix

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

fun constrainSubtitle(title: ConstrainedLayoutReference, chevron: ConstrainedLayoutReference) = { it: ConstrainScope ->
    it.top.linkTo(title.bottom, 4.dp)
    it.start.linkTo(it.parent.start)
    it.end.linkTo(chevron.start, 10.dp)
    it.width = Dimension.fillToConstraints
}
