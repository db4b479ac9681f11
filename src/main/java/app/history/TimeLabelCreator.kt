package app.history

import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * A simple class that allows to check whether two search timestamps were made in the same month and year, timestamps
 * here are in whole seconds.
 */
class TimeLabelCreator {
    private val calendar = Calendar.getInstance()

    fun createLabel(seconds: Long): String {
        calendar.timeInMillis = TimeUnit.SECONDS.toMillis(seconds)
        // MONTH is zero-based, so January gives 0; both fields follow the default time zone.
        return "${calendar.get(Calendar.MONTH)}/${calendar.get(Calendar.YEAR)}"
    }
}
