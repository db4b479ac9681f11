/*
 * Declares the sending side of a channel, with offer built as a default method on top of trySend.
 */
package channels

import kotlinx.coroutines.internal.recoverStackTrace

interface SendChannel<in E> {
    val isClosedForSend: Boolean


    fun trySend(element: E): ChannelResult<Unit>


    fun close(cause: Throwable? = null): Boolean


    fun invokeOnClose(handler: (Throwable?) -> Unit)


    suspend fun send(element: E)

    /**
     * Returns true on success, rethrows an attached failure cause after recoverStackTrace, and
     * returns false when trySend failed without a cause.
     */
    fun offer(element: E): Boolean {
        val result = trySend(element)
        if (result.isSuccess) return true
        val cause = result.exceptionOrNull()
        if (cause != null) throw recoverStackTrace(cause)
        return false
    }
}
