/*
 * Screen callbacks handled by the GDPR presenter: toggling the expanded text, accepting, rejecting
 * and resuming.
 */
package gdpr.consent

import ui.ScreenView

interface GdprView : ScreenView<GdprViewActions> {

    fun onToggleExpanded()
    fun onAccept()
    fun onReject()
    fun onResume()
}
