/*
 * A function object that always returns the fragment it wraps.
 */
package app.viewmodel

import androidx.fragment.app.Fragment

internal class FragmentProvider(private val fragment: Fragment) : () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }
}
