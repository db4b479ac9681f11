/*
 * Holds at most one pending history send. setPending overwrites any earlier value, and takePending
 * returns it once and then leaves the holder empty.
 */
package app.producthistory

class SendProductToHistoryHolder {

    private var pending: SendProductToHistoryData? = null

    fun takePending(): SendProductToHistoryData? {
        val copy = pending
        pending = null
        return copy
    }

    fun setPending(sendProductToHistoryData: SendProductToHistoryData) {
        pending = sendProductToHistoryData
    }
}
