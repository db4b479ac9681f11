package elrelia

import sessioncounter.SessionCounter

class ElreliaTooltipController(private val elreliaTooltipPreferences: SessionCounter) {

    private var introShown = false
    private var scanShown = false

    fun onIntroShown() {
        introShown = true
        showWhenReady()
    }

    fun onScanShown() {
        scanShown = true
        showWhenReady()
    }

    // Both events must have happened before the counter is bumped; then the flags reset.
    private fun showWhenReady() {
        // The two events may arrive in either order. Repeating only one of them never bumps the
        // counter.
        if (introShown && scanShown) {
            introShown = false
            scanShown = false
            dismiss()
        }
    }

    /**
     * Called directly, this bumps the counter at once, without the flag check.
     */
    fun dismiss() {
        elreliaTooltipPreferences.increment()
    }
}
