package viewitems

import android.view.View
import android.view.ViewGroup

sealed class ViewItem {

    /**
     * A view that a ViewHelper switches, with the parent whose layout change it animates.
     */
    class ChildView(val view: View, val parent: ViewGroup) : ViewItem()
}
