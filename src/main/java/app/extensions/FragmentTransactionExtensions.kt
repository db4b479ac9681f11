package app.extensions

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

fun FragmentManager.replaceFragment(@IdRes containerViewId: Int, fragment: Fragment) {
    // The commit is queued, so the replacement is not in place when this returns.
    q()
        .r(containerViewId, fragment)
        .g(null)
        .i()
}

/**
 * Same as replaceFragment, but without the g(null) step.
 */
fun FragmentManager.replaceFragmentNoBackStack(@IdRes containerViewId: Int, fragment: Fragment) {
    q()
        .r(containerViewId, fragment)
        .i()
}
