package viewhelpers

import android.transition.TransitionManager
import android.view.View
import viewitems.ViewItem

/**
 * Shows one of its child views at a time (content, progress, error ...) and hides the others.
 */
class ViewHelper {

    private val children = mutableListOf<ViewItem.ChildView>()

    fun addChildViewItems(items: List<ViewItem.ChildView>) {
        children.addAll(items)
    }

    /**
     * With hasAnim the change fades and moves the views instead of switching at once.
     */
    fun show(view: View, hasAnim: Boolean) {
        if (hasAnim) children.map { it.parent }.distinct().forEach { TransitionManager.beginDelayedTransition(it) }
        children.forEach { it.view.visibility = if (it.view === view) View.VISIBLE else View.GONE }
        view.visibility = View.VISIBLE
    }
}
