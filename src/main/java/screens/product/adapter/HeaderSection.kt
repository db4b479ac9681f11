package screens.product.adapter

/**
 * Section headers of the product card with an action button.
 */
sealed class HeaderSection {
    object ProductHeaderSection : HeaderSection()
    object MiriZoHeaderSection : HeaderSection()
    data class MiriZoHeaderSectionWithButton(val showButton: Boolean) : HeaderSection()
}
