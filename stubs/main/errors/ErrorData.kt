// Part of the stand-in for the embedded location SDK: why one of its jobs failed, as its output.
package errors

import androidx.work.Data
import androidx.work.workDataOf

object ErrorData {
    fun fromMessage(message: String): Data = workDataOf("ERROR_MESSAGE" to message)

    fun fromThrowable(t: Throwable) = fromMessage(t.toString())
}
