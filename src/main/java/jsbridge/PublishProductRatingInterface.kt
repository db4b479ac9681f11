package jsbridge

import android.webkit.JavascriptInterface

/** PublishProductRatingAndroid: the user sent the product's rating. */
class PublishProductRatingInterface(private val onPublished: () -> Unit) {
    @JavascriptInterface
    fun publishProductRating() = onPublished()
}
