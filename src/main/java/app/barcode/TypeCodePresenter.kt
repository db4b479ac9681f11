/*
 * Stores the typed code and an optional view, and turns submissions into view callbacks once
 * render attaches a view; reset detaches it. onSubmit passes every code to the token retriever
 * first, even with no view attached. It then checks for a blank code and then the checksum, and
 * only valid codes reach the mode branch, which tracks a click event either way.
 */
package app.barcode

import analytics2.CompositeEventTracker
import search.TypeCodeSearchClickEvent

class TypeCodePresenter(
  private val initData: TypeCodeInitData,
  private val codeValidator: CodeValidator,
  private val appTracker: CompositeEventTracker,
  private val fcmTokenHiddenRetriever: FcmTokenRetriever) : ScannerPresenter {

  private var view: ScannerView? = null
  private var productCode: String = ""

  private fun trackAndShowError() {
    appTracker.track(TypeCodeSearchClickEvent(productCode))
    view?.showCodeError(productCode)
  }

  private fun validateAndProceed() {
    // Only elrelia mode opens the product; otherwise a valid code ends in showCodeError, tracked
    // the same way.
    if (initData.elreliaMode) trackAndOpen()
    else trackAndShowError()
  }

  private fun trackAndOpen() {
    appTracker.track(TypeCodeSearchClickEvent(productCode))
    view?.openProduct(productCode)
  }

  override fun setProductCode(code: String) {
    productCode = code
    view?.showCodeAccepted()
  }

  /**
   * Bypasses the blank and checksum checks, so even an empty code is tracked and acted on.
   */
  override fun onPrimaryAction() = validateAndProceed()

  override fun onSubmit() {
    fcmTokenHiddenRetriever.onCodeTyped(productCode)

    when {
      view == null -> return
      productCode.isBlank() -> view?.showEmptyError()
      codeValidator.validate(productCode) -> validateAndProceed()
      else -> {
        view?.showInvalidCode()
      }
    }
  }

  override fun render(view: ScannerView) {
    this.view = view
  }

  override fun reset() {
    view = null
  }
}
