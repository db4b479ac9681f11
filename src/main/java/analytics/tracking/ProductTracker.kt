/*
 * Exposes a seen-products count and a popup-shown flag backed by the preferences in TrackerFields,
 * reading with get(0) and get(false) and writing through set.
 */
package analytics.tracking

public class ProductTracker(
    private val fields: TrackerFields
) {
    public val seenProducts: Int
        get() = fields.seenProducts.get(0)

    public val popupShown: Boolean
        get() = fields.popupShown.get(false)

    public fun updateSeenProducts(seenProducts: Int) {
        fields.seenProducts.set(seenProducts)
    }

    public fun updatePopupShown(popupShown: Boolean) {
        fields.popupShown.set(popupShown)
    }
}
