/*
 * Callback a ConfirmDialogFragment invokes when the user confirms.
 */
package ui.confirm

internal interface ConfirmListener {
    fun onConfirm()
}
