/*
 * Contract for being told that the NPS survey was shown.
 */
package nps2

interface NpsDisplayer {
    fun notifyNpsDisplayed()
}
