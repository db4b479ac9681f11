/*
 * Abstraction for the current time, which may be null.
 */
package app.version

interface TimeProvider {
    fun getCurrentTime(): Long?
}
