/*
 * Shows the empty layout whenever an empty-state value arrives, and ignores what that value
 * contains.
 */
package org.fenvanix.screens.tagspreferences

import androidx.lifecycle.Observer
import tagpreferences.TagEmptyState
import tagpreferences.TagsPreferencesHolder

class TagEmptyObserver(private val holder: TagsPreferencesHolder) : Observer<TagEmptyState> {

    override fun onChanged(empty: TagEmptyState) {
        holder.showEmpty()
    }
}
