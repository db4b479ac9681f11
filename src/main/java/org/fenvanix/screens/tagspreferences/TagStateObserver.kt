/*
 * Maps each TagsState to one of three screen modes on the holder: loading, content or error. For
 * Loaded, the tags reach the adapter first, and only then is the content revealed.
 */
package org.fenvanix.screens.tagspreferences

import androidx.lifecycle.Observer
import tagpreferences.TagPreferencesAdapter
import tagpreferences.TagsPreferencesHolder

class TagStateObserver(
    private val holder: TagsPreferencesHolder,
    private val adapter: TagPreferencesAdapter
) : Observer<TagsState> {

    override fun onChanged(state: TagsState) {
        when (state) {
            is TagsState.Loading -> holder.showLoading()
            is TagsState.Loaded -> {
                adapter.submitList(state.tags)
                holder.showContent()
            }
            is TagsState.Failed -> holder.showError(state.error)
        }
    }
}
