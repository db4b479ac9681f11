/*
 * Removes everything from the first "?bucket" onward; a URL without it is returned unchanged.
 */
package product.details

class ImageUrlCleaner {

    fun cleanImageUrl(imageUrl: String): String = imageUrl.split("?bucket").first()
}
