/*
 * Holds one scanned product record; id is 0 unless given.
 */
package app.products

class ScannedProduct(
    val id: Long = 0,
    val ean: String,
    val name: String,
    val note: String?,
    val sessionId: Long,
    val timestamp: Long
) {
    companion object
}
