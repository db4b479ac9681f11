package app.extensions

import androidx.fragment.app.Fragment
import app.di.AppComponent

/**
 * Throws if the fragment is not attached to an activity.
 */
val Fragment.applicationComponent: AppComponent
    get() = requireActivity().applicationComponent
