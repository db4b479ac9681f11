/*
 * Reads the camera-prompt-denied flag, passing false to get, and can only ever set it to true.
 */
package elrelia

class CameraPermissionHelper(
    private val fields: CameraPermissionFields,
) {
    fun isPromptDenied(): Boolean = fields.cameraPermissionPromptDenied.get(false)

    fun markPromptDenied() {
        fields.cameraPermissionPromptDenied.set(true)
    }
}
