/*
 * Bundles the tags and a personalization-encouragement flag given to the tags info bottom sheet,
 * and flattens them into a Parcel by hand. writeToParcel writes the tag count, then each tag
 * through its own writeToParcel with no class name in front, then the flag as 1 or 0. The creator
 * reads those parts back in the same order, so any change on one side must be mirrored on the
 * other.
 */
package org.fenvanix.screens.product.tags.bottomsheet

import android.os.Parcel
import android.os.Parcelable
import org.fenvanix.screens.product.tags.Tag
import kotlinx.parcelize.parcelableCreator

data class TagsInfoBottomSheetInitData(
    val tags: List<Tag>,
    val showPersonalizationEncouragement: Boolean,
): Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TagsInfoBottomSheetInitData> = TagsInfoBottomSheetInitDataCreator()
    }


    class TagsInfoBottomSheetInitDataCreator: Parcelable.Creator<TagsInfoBottomSheetInitData> {
        override fun createFromParcel(parcel: Parcel): TagsInfoBottomSheetInitData = with(parcel) {
            val tagsSize = readInt()
            val createTags = ArrayList<Tag>(tagsSize).apply {
                repeat(tagsSize) {
                    // The stream has no type header for each tag, so each one is rebuilt through
                    // Tag's own creator.
                    add(parcelableCreator<Tag>().createFromParcel(parcel))
                }
            }
            val showPersonalizationEncouragement = readInt() != 0
            TagsInfoBottomSheetInitData(createTags, showPersonalizationEncouragement)
        }

        override fun newArray(size: Int): Array<TagsInfoBottomSheetInitData?> = arrayOfNulls<TagsInfoBottomSheetInitData>(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(orginalParcel: Parcel, flags: Int) {
        orginalParcel.also { parcel ->
            parcel.writeInt(tags.size)
            tags.forEach {
                it.writeToParcel(parcel, flags)
            }
            parcel.writeInt(if(showPersonalizationEncouragement) 1 else 0)
            
        }
    }

}
