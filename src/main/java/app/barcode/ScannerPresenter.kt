/*
 * Presenter contract for code entry: store a code, submit it, or act on it directly.
 */
package app.barcode

import ui.ScreenView

interface ScannerPresenter : ScreenView<ScannerView> {
  fun setProductCode(code: String)
  fun onPrimaryAction()
  fun onSubmit()
}
