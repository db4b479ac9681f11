/*
 * Confirmation dialog with fixed title, message and two buttons. On attach it looks up a
 * ConfirmListener through ListenerProvider, and the positive button calls onConfirm on it.
 */
package ui.confirm

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import app.resources2.StringIds
import listeners.ListenerProvider

internal class ConfirmDialogFragment : AppCompatDialogFragment() {

    /**
     * Stays null when no listener is found, and then confirming does nothing.
     */
    private var listener: ConfirmListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looked up on every attach, so a recreated fragment finds its listener again.
        listener = ListenerProvider.findListener(this, ConfirmListener::class.java)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // requireActivity throws IllegalStateException if the fragment is not attached.
        return AlertDialog.Builder(requireActivity())
            .setTitle(StringIds.confirmDialogTitle)
            .setMessage(StringIds.confirmDialogMessage)
            .setPositiveButton(StringIds.confirmDialogPositive) { _, _ -> listener?.onConfirm() }
            .setNegativeButton(StringIds.confirmDialogNegative) { _, _ -> /* Do nothing */ }
            .create()
    }

    companion object {
        fun newInstance() = ConfirmDialogFragment()
    }
}
