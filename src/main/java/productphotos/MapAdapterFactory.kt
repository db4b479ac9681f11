package productphotos

import E8.h_2
import E8.u_2
import E8.y_2

/**
 * Builds the adapter that ProductPhotoRepository uses for submit request bodies.
 */
class MapAdapterFactory(private val moshi: u_2) {
    fun createMapAdapter(): h_2<Map<String, String?>> {
        val parameter = y_2.j(
            Map::class.java,
            String::class.java,
            Any::class.java
        )
        return moshi.d<Map<String, String?>>(parameter).g()
    }
}
