package app.preferences

import nps2.NpsDisplayer

/**
 * State of the NPS survey: when it was last shown, how often, whether it was submitted, and the
 * counts of scanned products, visited articles and product card views that make a user eligible.
 */
class NpsPreferences(private val modifier: PreferenceStore) : NpsDisplayer {

    private val lastShownTime = LongPreference(modifier, LAST_SHOWN_TIME)
    /**
     * Counts every showing; a survey that was submitted is never shown again, so this is also the
     * dismiss count.
     */
    private val showCount = IntPreference(modifier, SHOW_COUNT)
    private val submitted = BooleanPreference(modifier, SUBMITTED)
    private val scannedProducts = IntPreference(modifier, SCANNED_PRODUCTS)
    private val jaltaDor = IntPreference(modifier, JALTA_DOR)
    private val productCardViews = IntPreference(modifier, PRODUCT_CARD_VIEWS)

    val isSubmitted: Boolean
        get() = submitted[false]

    fun setSubmitted(value: Boolean) {
        submitted.set(value)
    }

    fun lastShownTimestamp(): Long? = lastShownTime.get()

    fun setLastShownTime(time: Long) {
        lastShownTime.set(time)
    }

    fun dismissCount(): Int = showCount[0]

    fun incrementShowCount() {
        showCount.set(showCount[0] + 1)
    }

    fun scannedProductsCount(): Int = scannedProducts[0]

    // Each scan the scanner handles counts towards the survey.
    override fun notifyNpsDisplayed() {
        scannedProducts.set(scannedProducts[0] + 1)
    }

    fun jaltaDorCount(): Int = jaltaDor[0]

    fun incrementJaltaDorCount() {
        jaltaDor.set(jaltaDor[0] + 1)
    }

    fun productCardViewsCount(): Int = productCardViews[0]

    fun incrementProductCardViews() {
        productCardViews.set(productCardViews[0] + 1)
    }

    fun reset() {
        modifier.preferences.edit().apply { KEYS.forEach { remove(it) } }.apply()
    }

    private companion object {
        const val LAST_SHOWN_TIME = "npsLastShownTime"
        const val SHOW_COUNT = "npsShowCount"
        const val SUBMITTED = "npsSubmitted"
        const val SCANNED_PRODUCTS = "npsScannedProducts"
        const val JALTA_DOR = "npsJaltaDor"
        const val PRODUCT_CARD_VIEWS = "npsProductCardViews"
        val KEYS = listOf(LAST_SHOWN_TIME, SHOW_COUNT, SUBMITTED, SCANNED_PRODUCTS, JALTA_DOR, PRODUCT_CARD_VIEWS)
    }
}
