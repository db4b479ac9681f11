/*
 * Contract for being told that NPS state has changed.
 */
package nps2

interface NpsListener {
    fun notifyChanged()
}
