/*
 * Pairs a Play Core update info with the type of update to apply.
 */
package app.update

import com.google.android.play.core.appupdate.AppUpdateInfo

data class AppUpdateInfoWithType(
	val appUpdateInfo: AppUpdateInfo,
	val appUpdateType: AppUpdateType
)
