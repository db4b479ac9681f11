/*
 * Lists the display and navigation operations a view must provide. These cover loading, progress,
 * retry, flash and tooltip visibility, status texts and icons, and a product list that is cleared
 * and added to one item at a time. It also covers an empty state, the permission rationale, and
 * exits to back navigation or camera settings.
 */
package elrelia

import org.fenvanix.screens.scanner.ElreliaProductData

interface ElreliaView {
    fun showProductLoading()
    fun hideFlashButton()
    fun showCompareError()
    fun setProgressVisible(visible: Boolean)
    fun showScanner()
    fun showTitle(name: String)
    fun showEan(ean: String)
    fun showIcon(iconResId: Int)
    fun showStatusMessage(message: String)
    fun setScanEnabled(isScanning: Boolean)
    fun showRetryButton()
    fun hideRetryButton()
    fun setFlashButtonVisible(visible: Boolean)
    fun showTooltip()
    fun hideTooltip()
    fun clearProducts()
    fun addProduct(product: ElreliaProductData)
    fun showEmptyState()
    fun hideEmptyState()
    /**
     * Takes the status, title and icon bundle built as ElreliaErrorData.
     */
    fun showElreliaError(error: ElreliaErrorData)
    fun showCameraPermissionRationale()
    fun navigateBack()
    fun openCameraSettings()
}
