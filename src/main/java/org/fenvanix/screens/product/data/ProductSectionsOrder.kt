/*
 * Holds one Order, which Moshi reads and writes under the JSON key order.
 */
package org.fenvanix.screens.product.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductSectionsOrder(
        @Json(name = "order")
        val order: Order
)
