package app.inappupdate

import app.update.AppUpdateInfoWithType

/**
 * The presenter drives all update UI through these calls and holds no Android views itself.
 */
interface UpdateView {

    fun showSnackbar()

    fun completeUpdate()

    fun startUpdateFlow(info: AppUpdateInfoWithType)

    fun closeScreen()
}
