/*
 * Builds a product page URL by joining three string resources (base, path and EAN prefix, in that
 * order) and then appending the EAN unchanged.
 */
package productrating

import android.content.Context
import app.resources2.StringIds

class ProductUrlBuilder(private val context: Context) {

    fun buildProductUrl(productEan: String) =
        context.getString(StringIds.product_url_base) +
            context.getString(StringIds.product_url_path) +
            context.getString(StringIds.product_url_ean_prefix) +
            productEan
}
