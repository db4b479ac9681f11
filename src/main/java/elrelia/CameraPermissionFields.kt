package elrelia

import preferencestore.PreferenceStore2
import preferencefields.BooleanPreference

class CameraPermissionFields(modifier: PreferenceStore2) {
    /**
     * The key string is the stored name. Renaming it loses values already saved.
     */
    val cameraPermissionPromptDenied = BooleanPreference(
        preferences = modifier,
        key = "cameraPermissionPromptWasDenied"
    )
}
