/*
 * Decides whether to offer an update. The backend result picks an update type, and the Play update
 * info is then checked against that type. The whole pipeline goes through singleUseCase.execute,
 * and it emits an empty Optional when no update should be shown.
 */
package app.inappupdate

import app.extensions.isUpdateAllowed
import app.update.AppUpdateInfoWithType
import app.update.AppUpdateType
import com.google.android.play.core.appupdate.AppUpdateInfo
import utils.Optional
import io.reactivex.Single
import org.fenvanix.api.communication.ApiService
import org.fenvanix.inappupdate.model.AppUpdateResult
import api.request.MaybeRequest as SingleUseCase

internal class ShouldShowUpdateUseCase(
    private val singleUseCase: SingleUseCase<Optional<AppUpdateInfoWithType?>>,
    private val apiService: ApiService,
    private val getAppUpdateInfoUseCase: GetAppUpdateInfoUseCase,
    private val appUpdateResultToUpdateTypeConverter: AppUpdateResultConverter,
) {

    fun observeShouldShowUpdate(): Single<Optional<AppUpdateInfoWithType?>> =
        singleUseCase.execute {
            // The backend call runs first, and Play is queried only when that call yields a type.
            apiService.getAppUpdateInfo().flatMap(::checkUpdateType)
        }

    private fun checkUpdateType(
        appUpdateResult: AppUpdateResult,
    ): Single<Optional<AppUpdateInfoWithType?>> {
        val updateType = appUpdateResultToUpdateTypeConverter.convertToUpdateType(appUpdateResult)

        return if (updateType == null) {
            // When the result is neither forced nor voluntary, an empty Optional is emitted
            // without asking Play.
            Single.just(Optional(null))
        } else {
            // Pairs the already known type with the Play info; if the Play query fails, the whole
            // Single fails.
            Single.zip(
                Single.just(updateType),
                getAppUpdateInfoUseCase.observeAppUpdateInfo(),
                ::combineUpdateInfo,
            )
        }
    }

    private fun combineUpdateInfo(
        type: AppUpdateType,
        info: AppUpdateInfo,
    ): Optional<AppUpdateInfoWithType?> {
        // The type is kept only if the Play info allows it; otherwise the result is an empty
        // Optional.
        return if (info.isUpdateAllowed(type)) {
            Optional(AppUpdateInfoWithType(appUpdateInfo = info, appUpdateType = type))
        } else {
            Optional(null)
        }
    }
}
