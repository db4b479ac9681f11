/*
 * Keeps a stack of dynamic-content fragments as ViewPager2 pages. Pushing appends a page and
 * selects it; popping removes the top page and selects the new top. Each change notifies the
 * adapter at the affected index before reselecting.
 */
package app.webview

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentStackAdapter(
    activity: FragmentActivity,
    private val setCurrentFragment: (Int, Boolean) -> Unit,
    private val onBackStackEmpty: () -> Unit
) : FragmentStateAdapter(activity) {

    private val fragments = mutableListOf<DynamicContentFragment>()

    private val lastIndex: Int
        get() = fragments.size.dec()

    private fun selectLastFragment() = setCurrentFragment(lastIndex, false)

    override fun createFragment(position: Int): Fragment = fragments[position]

    override fun getItemCount() = fragments.size

    fun pushFragment(url: String, previousViewIsDynamic: Boolean) {
        fragments.add(DynamicContentFragment.newInstance(url, previousViewIsDynamic))
        notifyItemInserted(fragments.size.dec())
        selectLastFragment()
    }

    fun popFragment() {
        // With one page left, popping leaves the list intact and calls onBackStackEmpty instead.
        if (fragments.size == 1) onBackStackEmpty()
        else {
            lastIndex.also {
                fragments.removeAt(it)
                notifyItemRemoved(it)
            }
            selectLastFragment()
        }
    }
}
