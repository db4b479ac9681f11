package app.scanner

/**
 * The comparison request failed; the scanner screen shows its error and the button works again.
 */
enum class ScreenDependencies { Reset }
