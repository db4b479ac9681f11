/*
 * Decides whether a deeplink is a product link by checking whether it starts with the product
 * header string resource; any other prefix gives NotMatched.
 */
package app.product

import android.content.Context
import app.resources2.StringIds

class DeeplinkResolver(private val context: Context) {

    fun resolveDeeplink(deeplink: String): DeeplinkType {
        val productDeeplinkHeader = context.getString(StringIds.productDeeplinkHeader)
        return if (deeplink.startsWith(productDeeplinkHeader)) {
            DeeplinkType.Matched
        } else {
            DeeplinkType.NotMatched
        }
    }

}
