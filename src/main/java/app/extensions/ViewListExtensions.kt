/*
 * Wraps each child view with the parent as a ViewItem.ChildView and passes the list to the helper.
 */
package app.extensions

import android.view.View
import android.view.ViewGroup
import viewhelpers.ViewHelper
import viewitems.ViewItem

fun ViewHelper.addChildViews(parent: ViewGroup, children: List<View>) {
    // Every child is paired with the same parent.
    val childViewItems = children.map { ViewItem.ChildView(it, parent) }

    addChildViewItems(childViewItems)
}
