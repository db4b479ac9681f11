/*
 * Callback receiving two nullable strings, a primary and a secondary result.
 */
package callbacks

interface StringPairCallback {
    fun onResult(primary: String?, secondary: String?)
}
