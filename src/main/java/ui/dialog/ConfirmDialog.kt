/*
 * Shows a rationale dialog built from a permission request model, using either the AppCompat or
 * the platform AlertDialog. It is not cancelable, so back and outside taps don't close it. The
 * class is also the click listener for both buttons. On positive, it notifies the context if that
 * is a dialog callback, then requests the model's permissions through the activity requester. On
 * negative, it notifies the same callback and, if the context is a rating callback, reports the
 * permissions as declined. Both callbacks are looked up from the context on each access.
 */
package ui.dialog

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AppCompatActivity
import permissions.request.ActivityPermissionRequester
import permissions2.PermissionRequest2
import rate.dialog.RateDialogContract
import androidx.appcompat.app.AlertDialog as AppCompatAlertDialog

internal class ConfirmDialog(
        private val context: Context,
        private val model: PermissionRequest2
) : DialogInterface.OnClickListener {

    fun showAppCompatDialog() {
        AppCompatAlertDialog
                .Builder(context, model.theme)
                .setCancelable(false)
                .setMessage(model.rationale)
                .setPositiveButton(model.positiveButtonText, this)
                .setNegativeButton(model.negativeButtonText, this)
                .show()
    }

    fun showAlertDialog() {
        AlertDialog
                .Builder(context, model.theme)
                .setCancelable(false)
                .setMessage(model.rationale)
                .setPositiveButton(model.positiveButtonText, this)
                .setNegativeButton(model.negativeButtonText, this)
                .show()
    }

    /**
     * which is -1 for the positive and -2 for the negative button, matching the DialogInterface
     * constants; other values are ignored.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when(which) {
            // positive button
            -1 -> {
                cancelListener?.onPositiveClicked(model.code)
                // Without an Activity context, no permission request is made.
                if(context is Activity){
                    ActivityPermissionRequester.forActivity(context).request(model.code, model.perms)
                } else if (context is AppCompatActivity) {
                    ActivityPermissionRequester.forActivity(context).request(model.code, model.perms)
                }
            }
            // negative button
            -2 -> {
                cancelListener?.onNegativeClicked(model.code)
                listener?.onDeclined(model.code, model.perms.toList())
            }
        }
    }

    private val listener: RateDialogContract.RatingCallback?
        get() = when (context) {
            is RateDialogContract.RatingCallback -> context
            else -> null
        }

    private val cancelListener: RateDialogContract.RateDialogCallback?
        get() = when (context) {
            is RateDialogContract.RateDialogCallback -> context
            else -> null
        }
}
