// Temporary, issue 11's branch only: a plain stand-in for a class that issues 7, 9 or 12 bring in.
// Delete stubs/main/h11scratch/ when those branches merge.
package screens.product.adapter

import androidx.annotation.StringRes

/**
 * A list row showing one text from resources.
 */
data class FooterPanelBinding(@StringRes val textRes: Int)
