package webview

/**
 * The comparison page the compare screen opens.
 */
data class CompareViewModelArgs(val url: String)
