/*
 * Gives a fragment the component of its host activity; requireActivity throws
 * IllegalStateException while the fragment is detached.
 */
package app.extensions

import androidx.fragment.app.Fragment
import di.ApplicationComponent

val Fragment.applicationComponent: ApplicationComponent
    get() = requireActivity().applicationComponent
