/*
 * Holds share data; onShareClick fills it, and imageUrl may be null.
 */
package productdetails

internal data class ShareProductEvent(
    val shareText: String,
    val productTitle: String,
    val imageUrl: String?,
)
