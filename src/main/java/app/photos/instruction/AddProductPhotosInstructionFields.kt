/*
 * Binds the flag for whether the add-product-photos instruction was seen to a preference.
 */
package app.photos.instruction

import app.preferences.BooleanPreference
import app.preferences.PreferenceStore2

class AddProductPhotosInstructionFields(modifier: PreferenceStore2) {
    /**
     * Keeping this key stable keeps the seen state across app updates.
     */
    val seenFlag = BooleanPreference(modifier, "addProductPhotosInstructionSeen")
}
