/*
 * Turns the product sections order JSON string into a ProductSectionsOrder with Moshi. Empty or
 * malformed input gives null, so callers can fall back to a default.
 */
package app.remoteconfig

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonEncodingException
import com.squareup.moshi.Moshi
import org.fenvanix.screens.product.data.ProductSectionsOrder

class ProductSectionsOrderParser(
    private val moshi: Moshi,
) {
    fun parse(order: String): ProductSectionsOrder? {
        if (order.isEmpty()) return null

        // Malformed JSON and type mismatches become null. Any other exception still propagates.
        return try {
            return moshi.adapter(ProductSectionsOrder::class.java).fromJson(order)
        } catch (_: JsonDataException) {
            null
        } catch (_: JsonEncodingException) {
            null
        }
    }
}
