/*
 * Abstraction returning the current build number as an Int.
 */
package app.version

interface BuildNumberProvider {
    fun getBuildNumber(): Int
}
