/*
 * Forwards each error-state value from the observed LiveData to the holder, which renders it on
 * screen.
 */
package org.fenvanix.screens.tagspreferences

import androidx.lifecycle.Observer
import tagpreferences.TagErrorState
import tagpreferences.TagsPreferencesHolder

class TagErrorObserver(private val holder: TagsPreferencesHolder) : Observer<TagErrorState> {

    override fun onChanged(error: TagErrorState) {
        holder.showErrorState(error)
    }
}
