/*
 * Keeps one result snackbar per controller. The first show call creates and shows it, later calls
 * switch it to loading, and error or product updates are dropped until it exists.
 */
package ui

import android.view.View
import android.view.ViewGroup
import app.feedback2.ResultSnackbar
import elrelia.ElreliaErrorData
import org.fenvanix.screens.scanner.ElreliaProductData

class ElreliaSnackbarController {
    private var snackbar: ResultSnackbar? = null

    fun show(parent: ViewGroup, anchor: View) {
        // The local copy lets the nullable property be smart-cast.
        val snackbar = snackbar
        if (snackbar == null) {
            (ResultSnackbar.create(parent).setAnchorView(anchor).apply {
                show()
            } as ResultSnackbar).let {
                this.snackbar = it
            }
        } else {
            snackbar.showLoading()
        }
    }

    fun showError(error: ElreliaErrorData) {
        snackbar?.showError(error)
    }

    fun showProduct(product: ElreliaProductData) {
        snackbar?.showProduct(product)
    }
}
