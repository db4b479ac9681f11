/*
 * Drives the update screen. On first render it asks whether to show an update, starts that flow,
 * and registers an install listener for Flexible updates. While the screen is resumed it re-reads
 * the Play update info. A download in progress goes back into an Immediate flow unless a Flexible
 * update was accepted, and a finished download shows the restart snackbar. The accepted flag
 * survives recreation through the saved-state bundle.
 */
package app.inappupdate

import android.os.Bundle
import app.extensions.isDownloaded
import app.extensions.isDownloading
import app.extensions.isInstallDownloaded
import app.update.AppUpdateInfoWithType
import app.update.AppUpdateType
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallStateUpdatedListener
import utils.Optional
import io.reactivex.disposables.CompositeDisposable
import rx.subscribeTo

internal class UpdatePresenterImpl(
    private val shouldShowUpdateInfoUseCase: ShouldShowUpdateUseCase,
    private val appUpdateManager: AppUpdateManager,
    private val getAppUpdateInfoUseCase: GetAppUpdateInfoUseCase,
) : UpdatePresenter {

    private var view: UpdateView? = null
    /**
     * This is cleared only in reset, so the update check outlives pause and resume.
     */
    private val shouldShowDisposable = CompositeDisposable()
    /**
     * This is cleared on each pause, so the resume query never outlives the visible screen.
     */
    private val appUpdateDisposable = CompositeDisposable()
    /**
     * restoreState sets this to false, and render runs the update check only while it is true.
     */
    private var isFirstLoad = true
    /**
     * This is not saved, so after recreation it is null and accept or cancel results change
     * nothing.
     */
    private var updateType: AppUpdateType? = null
    private var voluntaryUpdateAccepted = false

    // A single listener instance, so that unregistering removes the one that was registered
    private val installStateListener = InstallStateUpdatedListener { state ->
        if (state.isInstallDownloaded()) view?.showSnackbar()
    }

    override fun render(view: UpdateView) {
        this.view = view

        if (isFirstLoad) {
            shouldShowDisposable.add(
                shouldShowUpdateInfoUseCase.observeShouldShowUpdate().subscribeTo(
                    onSuccess = ::onShouldShowUpdateSuccess,
                )
            )
        }
    }

    override fun reset() {
        // The same listener instance that was registered is removed, and clearing the view turns
        // late callbacks into no-ops.
        appUpdateManager.unregisterListener(installStateListener)
        shouldShowDisposable.clear()
        view = null
    }

    override fun onRestartClicked() {
        view?.completeUpdate()
    }

    override fun onUpdateAccepted() {
        if (updateType == AppUpdateType.Flexible) {
            voluntaryUpdateAccepted = true
        }
    }

    override fun onUpdateCancelled() {
        if (updateType == AppUpdateType.Immediate) {
            // Cancelling a Flexible update leaves the screen open.
            view?.closeScreen()
        }
    }

    override fun onResume() {
        appUpdateDisposable.add(
            getAppUpdateInfoUseCase.observeAppUpdateInfo().subscribeTo(
                onSuccess = ::onAppUpdateInfoSuccess
            )
        )
    }

    override fun onPause() {
        appUpdateDisposable.clear()
    }

    private fun onAppUpdateInfoSuccess(info: AppUpdateInfo) {
        when {
            // A download already under way that the user never accepted as Flexible is resumed as
            // an Immediate flow.
            info.isDownloading() && !voluntaryUpdateAccepted -> {
                view?.startUpdateFlow(
                    AppUpdateInfoWithType(
                        appUpdateInfo = info,
                        appUpdateType = AppUpdateType.Immediate
                    )
                )
            }

            info.isDownloaded() -> {
                view?.showSnackbar()
            }
        }
    }

    override fun restoreState(savedInstanceState: Bundle) {
        isFirstLoad = false
        voluntaryUpdateAccepted = savedInstanceState.getBoolean("voluntary_update_accepted", false)
        // The listener is reattached after recreation only if a Flexible update had been accepted
        // before it.
        if (voluntaryUpdateAccepted) appUpdateManager.registerListener(installStateListener)
    }

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        savedInstanceState.putBoolean("voluntary_update_accepted", voluntaryUpdateAccepted)
    }

    private fun onShouldShowUpdateSuccess(optionalInfo: Optional<AppUpdateInfoWithType?>) {
        val updateInfo = optionalInfo.value ?: return
        // Only Flexible updates get the listener that shows the restart snackbar once the install
        // is downloaded.
        if (updateInfo.appUpdateType == AppUpdateType.Flexible) appUpdateManager.registerListener(installStateListener)
        updateType = updateInfo.appUpdateType
        view?.startUpdateFlow(updateInfo)
    }
}
