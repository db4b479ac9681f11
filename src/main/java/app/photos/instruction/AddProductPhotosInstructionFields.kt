package app.photos.instruction

import preferences.BooleanPreference
import storage.PreferenceStore2

class AddProductPhotosInstructionFields(modifier: PreferenceStore2) {
    /**
     * Renaming this key makes the instruction count as unseen again.
     */
    val seenFlag = BooleanPreference(modifier, "addProductPhotosInstructionSeen")
}
