/*
 * Declares the presenter operations: lifecycle calls, display updates for a barcode, a product
 * name, loading and errors, plus scanning, loading and flash toggles, a camera check and retry.
 */
package elrelia

import ui.StatefulScreenView

/**
 * Screen contract bound to a ElreliaView through StatefulScreenView.
 */
interface ElreliaPresenter : StatefulScreenView<ElreliaView> {
    fun start()
    fun stop()
    fun resume()
    fun onPause()
    fun showLoading()
    fun showBarcode(barcode: String?)
    fun showProductName(name: String)
    fun showError(error: Throwable)
    fun setScanning(isScanning: Boolean)
    fun setLoading(isLoading: Boolean)
    fun setFlashEnabled(enabled: Boolean)
    fun isCameraActive(): Boolean
    fun retry()
}
