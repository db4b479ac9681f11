/*
 * Converts between Date and its millisecond Long value in both directions.
 */
package app.articles

import java.util.Date

class DateConverter {

    fun toTimestamp (date: Date): Long {
        return date.time
    }

    fun toDate (timestamp: Long): Date {
        return Date(timestamp)
    }
}
