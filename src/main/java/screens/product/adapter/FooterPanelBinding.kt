package screens.product.adapter

import androidx.annotation.StringRes

/**
 * A list row showing one text from resources.
 */
data class FooterPanelBinding(@StringRes val textRes: Int)
