/*
 * Passes each tag list update unchanged to the holder's showTags, so the screen shows whatever was
 * emitted last.
 */
package org.fenvanix.screens.tagspreferences

import androidx.lifecycle.Observer
import tagpreferences.TagListUpdate
import tagpreferences.TagsPreferencesHolder

class TagListObserver(private val holder: TagsPreferencesHolder) : Observer<TagListUpdate> {

    override fun onChanged(update: TagListUpdate) {
        holder.showTags(update)
    }
}
