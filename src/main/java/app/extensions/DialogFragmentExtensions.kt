/*
 * DialogFragment helpers that set the window animation and show the dialog only while its
 * FragmentManager can still commit.
 */
package app.extensions

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.resources2.ThemeIds

fun DialogFragment.applyDialogAnimation() {
    // Does nothing while the dialog or its window is null, e.g. before onCreateDialog has run.
    dialog?.window?.setWindowAnimations(ThemeIds.dialogAnimation)
}

fun DialogFragment.showIfNotStateLost(fragmentManager: FragmentManager, tag: String?) {
    // show() after state is saved throws IllegalStateException, so in that case the dialog is
    // silently not shown.
    if (!fragmentManager.isDestroyed && !fragmentManager.isStateSaved) {
        show(fragmentManager, tag)
    }
}
