/*
 * An empty class with only a companion object named Defaults.
 */
package app.common

class ConstantsHolder {
    companion object Defaults
}
