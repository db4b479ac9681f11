package org.fenvanix.remoteconfig.splashscreenad

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 24 × 60 × 60 × 1000. Adding it to the end date's midnight makes the end date inclusive through
 * its last moment.
 */
private const val ONE_DAY_IN_MILLISECONDS = 86_400_000L

@JsonClass(generateAdapter = true)
data class DisplayDate(
  @Json(name = "dateStart") val dateStart: String,
  @Json(name = "dateEnd") val dateEnd: String
) {

  /** Returns start date in milliseconds */
  fun getStartMillis() = parseDateMillis(dateStart)

  /** Returns end date in milliseconds with one day added */
  fun getEndOfDayMillis() = parseDateMillis(dateEnd) + ONE_DAY_IN_MILLISECONDS

  /** Parse string date to milliseconds */
  private fun parseDateMillis(dateStr: String): Long {
    // A new formatter per call. Dates are read at midnight in the device's default time zone.
    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    val date: Date? = simpleDateFormat.parse(dateStr)
    return date?.time ?: 0
  }
}
