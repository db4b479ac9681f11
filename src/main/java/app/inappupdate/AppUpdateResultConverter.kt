/*
 * Maps a backend update result to an update type: forced gives Immediate, otherwise voluntary
 * gives Flexible, otherwise null.
 */
package app.inappupdate

import app.update.AppUpdateType
import org.fenvanix.inappupdate.model.AppUpdateResult

internal class AppUpdateResultConverter {

	fun convertToUpdateType(result: AppUpdateResult): AppUpdateType? {
		return when {
			result.forced -> AppUpdateType.Immediate
			result.voluntary -> AppUpdateType.Flexible
			else -> null
		}
	}
}
