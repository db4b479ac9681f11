/*
 * Adapts the Play update manager's update-info task to an RxJava Single that succeeds or errors
 * with the task's outcome.
 */
package app.inappupdate

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import io.reactivex.Single

internal class GetAppUpdateInfoUseCase(
    private val appUpdateManager: AppUpdateManager,
) {

    fun observeAppUpdateInfo(): Single<AppUpdateInfo> =
        Single.create<AppUpdateInfo> { emitter ->
            val appUpdateInfo = appUpdateManager.appUpdateInfo

            appUpdateInfo
                .addOnSuccessListener(emitter::onSuccess)
                .addOnFailureListener(emitter::onError)
        }
}
