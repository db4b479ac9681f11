/*
 * Background job that rebuilds a push message from its work input data and hands it, with its ttl,
 * sent time and data flag, to FcmManager.
 */
package cloud.priravo.sdk.firebase.jobs

import fcm.FcmManager
import kotlinx.serialization.json.Json
import android.app.Application
import androidx.work.WorkerParameters
import cloud.priravo.sdk.jobs.ProxiCloudJob
import errors.ErrorData

class HandleFcmJob(
  application: Application,
  workerParams: WorkerParameters,
  private val fcmManager: FcmManager
) : ProxiCloudJob(application, workerParams) {

  override suspend fun handleWork(): Result {
    // The message is stored as a JSON string of a string-to-string map, because work input data
    // holds only primitive values.
    val remoteMessage = inputData.getString("REMOTE_MESSAGE")
    if (remoteMessage == null) return Result.failure(ErrorData.fromMessage("No remote message data found"))

    // -1 marks a missing ttl or sentTime, and either one is rejected below.
    val ttl = inputData.getInt("TTL", -1)
    val sentTime = inputData.getLong("SENT_TIME", -1)
    val isDataMessage = inputData.getBoolean("IS_DATA_MESSAGE", false)

    // Decoding runs before the ttl check, so malformed JSON throws here and becomes failure in the
    // base class even when ttl is also missing.
    val message = Json.decodeFromString<Map<String, String>>(remoteMessage)

    if (sentTime == -1L || ttl == -1 ) return Result.failure(ErrorData.fromMessage("Invalid sentTime or ttl"))
    fcmManager.handleMessage(message, ttl, sentTime, isDataMessage)
    return Result.success()
  }

  companion object

}
