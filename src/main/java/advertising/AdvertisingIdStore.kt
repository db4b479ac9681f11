/*
 * Wraps the advertising-id preference as a read-write property that reads with a null default.
 */
package advertising

class AdvertisingIdStore(private val fields: AdvertisingIdFields) {

    var advertisingId: String?
        get() = fields.advertisingId.get(null)
        set(value) { fields.advertisingId.set(value) }
}
