/*
 * Supplies the current time in milliseconds and in seconds.
 */
package time

interface TimeProvider {
    fun currentMillis(): Long

    fun currentSeconds(): Long
}
