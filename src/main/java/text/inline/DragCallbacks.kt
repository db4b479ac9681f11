/*
 * Listener for a drag's start, its position updates, and its cancel or stop.
 */
package text.inline

interface DragCallbacks {
    fun onDragStart(position: Long)
    fun onDragUpdate(position: Long)
    fun onCancel()
    fun onStop()
}
