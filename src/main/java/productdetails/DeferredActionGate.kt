package productdetails

/**
 * Class which can be used to defer some action until both given events happen.
 */
class DeferredActionGate(
        private val saveProductToRateBlock: () -> Unit
) {

    /**
     * Neither flag is ever reset. Once both are set, every later call to either method runs the
     * block again.
     */
    private var screenPaused = false
    private var productInfoShown = false

    private fun invokeIfReady() {
        if (productInfoShown && screenPaused) {
            saveProductToRateBlock()
        }
    }

    fun onProductInfoShown() {
        productInfoShown = true
        invokeIfReady()
    }

    fun onScreenPaused() {
        screenPaused = true
        invokeIfReady()
    }

}
