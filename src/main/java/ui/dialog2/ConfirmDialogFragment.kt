/*
 * Shows a confirmation dialog with a custom message view and two buttons, reporting results to a
 * ConfirmListener. The listener is looked up in onAttach, so it is set before onCreateDialog
 * builds the dialog or any button can be pressed. The positive button calls onConfirm; the
 * negative button has no handler and only closes the dialog.
 */
package ui.dialog2

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import app.extensions.inflate
import app.resources.LayoutIds
import app.resources2.StringIds
import listeners.ListenerProvider

class ConfirmDialogFragment : AppCompatDialogFragment() {
    private lateinit var listener: ConfirmListener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener =
            ListenerProvider.getListenerOrThrow(this, ConfirmListener::class.java)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog
            .Builder(requireActivity())
            .setView(createMessageView())
            .setNegativeButton(StringIds.confirmDialogNegativeButton, null)
            .setPositiveButton(StringIds.confirmDialogPositiveButton, { dialog, which -> onPositiveClick(dialog, which) })
            .create()

    private fun createMessageView(): View {
        val root = requireActivity()

        // Inflated with no parent because the AlertDialog attaches the view itself.
        val view = root.inflate(LayoutIds.confirmDialogView, null, attachToRoot = false)
        return view
    }

    private fun onPositiveClick(
        dialog: DialogInterface,
        which: Int,
    ) {
        listener.onConfirm()
    }

    /**
     * Runs on every dismissal, including after the positive button, so a confirm produces
     * onConfirm followed by onDismissed.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener.onDismissed()
    }

    companion object {
        fun newInstance() = ConfirmDialogFragment()
    }

    interface ConfirmListener {
        fun onConfirm()

        fun onDismissed()
    }
}
