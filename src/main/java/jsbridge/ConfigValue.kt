package jsbridge

/**
 * Receives the page's request to remove a product from the dynamic scanner's list.
 */
fun interface ConfigValue {
    fun remove(removeData: String)
}
