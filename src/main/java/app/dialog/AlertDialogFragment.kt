/*
 * Dialog fragment showing a title, message and one positive button, all from StringIds, with the
 * companion creating instances. The click handler does nothing, so the dialog only closes through
 * AlertDialog's default dismissal.
 */
package app.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import app.resources2.StringIds

class AlertDialogFragment : AppCompatDialogFragment() {

    companion object factory {
        fun create() = AlertDialogFragment()
    }

    /**
     * requireActivity throws if the fragment is not attached.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireActivity())
            .setTitle(StringIds.dialogTitle)
            .setMessage(StringIds.dialogMessage)
            .setPositiveButton(StringIds.dialogButton, ::onButtonClick)
            .create()
    }

    private fun onButtonClick(dialog: DialogInterface, button: Int) {
        // No action needed on click.
    }

}
