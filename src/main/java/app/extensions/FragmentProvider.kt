/*
 * Wraps a fixed fragment as a function object that returns the same instance on every call.
 */
package app.extensions

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment
}
