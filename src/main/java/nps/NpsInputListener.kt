/*
 * Callback that receives either a chosen integer score or a close event.
 */
package nps

interface NpsInputListener {
    fun onScore(score: Int)

    fun onClose()
}
