/*
 * Turns a response body into text by decoding its bytes with the default charset and rejoining
 * lines with "\n", so a trailing newline is dropped; both reader and stream are closed.
 */
package ad.fetch

import okhttp3.ResponseBody
import java.io.BufferedReader
import java.io.InputStreamReader

class ResponseBodyReader {
    fun readBodyAsString(responseBody: ResponseBody): String =
            responseBody.byteStream().use { stream ->
                BufferedReader(InputStreamReader(stream)).use { reader ->
                    reader.lineSequence()
                            .joinToString(separator = "\n")
                }
            }
}
