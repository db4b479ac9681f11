package app.scanner

/**
 * A product was added while the scanner was away; the scanner screen shows its follow-up dialog.
 */
enum class NavigateEvent { Instance }
