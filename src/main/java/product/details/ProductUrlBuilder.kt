/*
 * Builds a product share URL from three string resources and the EAN, in the form prefix, domain,
 * "/", path, "/", EAN.
 */
package product.details

import android.content.res.Resources
import app.resources2.StringIds

class ProductUrlBuilder(private val resources: Resources) {

    fun buildShareUrl(ean: String): String {
        return buildString {
            append(resources.getString(StringIds.shareUrlPrefix))
            append(resources.getString(StringIds.shareUrlDomain) + "/")
            append(resources.getString(StringIds.shareUrlProductPath) + "/")
            append(ean)
        }
    }
}
