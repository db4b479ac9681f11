/*
 * UI states for the web screen: idle, loading, or an error carrying its StandardError.
 */
package app.webview

import org.fenvanix.screens.error.StandardError

sealed class ViewState {
    object Idle : ViewState()
    data class Error(val error: StandardError) : ViewState()
    object Loading : ViewState()
}
