package nps2

import app.preferences.NpsPreferences

/** Counts each scanned product towards the NPS survey (the scanner's productScanIncrementer). */
class NpsScannedProductsCounter(private val npsPreferences: NpsPreferences) : NpsDisplayer {
    override fun notifyNpsDisplayed() = npsPreferences.incrementScannedProducts()
}

/** Counts each product card view towards the NPS survey (the product card's productCardEntryIncrementer). */
class NpsProductCardViewsCounter(private val npsPreferences: NpsPreferences) : NpsListener {
    override fun notifyChanged() = npsPreferences.incrementProductCardViews()
}
