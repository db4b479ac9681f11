/*
 * Three screen states: loading, showing content, or showing a standard error.
 */
package org.fenvanix.screens.universal

import org.fenvanix.screens.error.StandardError

sealed class WebViewState {
    data object Loading : WebViewState()

    data object Content : WebViewState()

    data class Error(val error: StandardError) : WebViewState()
}
