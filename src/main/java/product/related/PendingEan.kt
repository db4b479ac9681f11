package product.related

/**
 * Holds at most one EAN, and each value is handed out only once.
 */
class PendingEan {
    
    private var pendingEan: String? = null
    
    /**
     * Get the current EAN value and clear it
     */
    fun consume(): String? = pendingEan.also { pendingEan = null }
    
    /**
     * Overwrites any EAN that has not been consumed yet.
     */
    fun setEan(ean: String) {
        pendingEan = ean
    }
}
