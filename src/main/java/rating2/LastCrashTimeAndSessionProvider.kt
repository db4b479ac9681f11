/*
 * Supplies the last crash's time and its session number; either may be null.
 */
package rating2

interface LastCrashTimeAndSessionProvider {
    fun getLastCrashTime(): Long?
    fun getLastCrashSessionNumber(): Int?
}
