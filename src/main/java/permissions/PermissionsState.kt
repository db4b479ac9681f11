package permissions

/**
 * How far the user lets the app know the location: not at all, while in use, or always.
 */
enum class PermissionsState {
    NONE,
    FOREGROUND,
    FOREGROUND_AND_BACKGROUND,
}
