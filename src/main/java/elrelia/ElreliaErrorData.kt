/*
 * Bundles the status text, title text and drawable id for showElreliaError.
 */
package elrelia

data class ElreliaErrorData(
    val status: String,
    val title: String,
    val drawableId: Int,
)
