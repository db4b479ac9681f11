/*
 * Exposes one boolean preference, backed by the given store, recording a denied camera permission
 * prompt.
 */
package elrelia

import app.preferences.PreferenceStore2
import app.preferences.BooleanPreference

class CameraPermissionFields(modifier: PreferenceStore2) {
    val cameraPermissionPromptDenied = BooleanPreference(
        preferences = modifier,
        key = "cameraPermissionPromptWasDenied"
    )
}
