/*
 * Builds a Moshi JSON adapter for maps keyed by strings.
 */
package productphotos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class MapAdapterFactory(private val moshi: Moshi) {
    fun createMapAdapter(): JsonAdapter<Map<String, String?>> {
        val parameter = Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            Any::class.java
        )
        // serializeNulls writes null-valued entries as JSON null rather than omitting them.
        return moshi.adapter<Map<String, String?>>(parameter).serializeNulls()
    }
}
