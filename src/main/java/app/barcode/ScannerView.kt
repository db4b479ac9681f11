/*
 * Screen callbacks for code-entry outcomes, errors and opening a product.
 */
package app.barcode

interface ScannerView {
  fun showInvalidCode()
  fun showCodeAccepted()
  fun openProduct(productCode: String)
  fun showEmptyError()
  fun showCodeError(productCode: String)
}
