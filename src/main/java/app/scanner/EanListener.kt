/*
 * Callback contract that receives each scanned EAN code as a string.
 */
package app.scanner

interface EanListener {

    fun onEan(ean: String)
}
