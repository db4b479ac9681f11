/*
 * Replaces the fragment in a container, either adding the change to the back stack or not.
 */
package app.extensions

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

fun FragmentManager.replaceFragment(@IdRes containerViewId: Int, fragment: Fragment) {
    // addToBackStack(null) lets a back press undo the replace and restore the earlier fragment;
    // commit() runs asynchronously and throws if called after state is saved.
    beginTransaction()
        .replace(containerViewId, fragment)
        .addToBackStack(null)
        .commit()
}

/**
 * Same as replaceFragment, but without the addToBackStack(null) step.
 */
fun FragmentManager.replaceFragmentNoBackStack(@IdRes containerViewId: Int, fragment: Fragment) {
    // Without a back-stack entry, back does not bring the replaced fragment back.
    beginTransaction()
        .replace(containerViewId, fragment)
        .commit()
}
