/*
 * Source of a timestamp that may be absent, returned as null.
 */
package app.timestamp

interface TimestampProvider {
    fun get(): Long?
}
