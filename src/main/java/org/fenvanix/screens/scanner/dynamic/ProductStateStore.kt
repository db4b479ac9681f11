/*
 * Keeps each scanned EAN's ProductState in insertion order, moves a rescanned EAN to the end and,
 * after every change, republishes the number of ProductSupported entries through a StateFlow.
 */
package org.fenvanix.screens.scanner.dynamic

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ProductStateStore {

    /**
     * LinkedHashMap keeps the insertion order that eans and supportedEans return.
     */
    private val products = LinkedHashMap<String, ProductState>()

    private val supportedCountState = MutableStateFlow(0)
    private val supportedCount: StateFlow<Int> = supportedCountState.asStateFlow()

    private fun updateSupportedCount() {
        // Counts only ProductSupported, as supportedEans lists them.
        supportedCountState.value = products.filterValues { it is ProductState.ProductSupported }.size
    }

    /**
     * With A, B and C stored, addScan(A) returns B, C, A and keeps A's state, while a new EAN gets
     * a PlaceHolder.
     */
    fun addScan(ean: String): List<String> {
        val existing = products[ean]
        if (existing != null) {
            // Re-insert so the scanned product moves to the end of the insertion order
            products.remove(ean)
            products[ean] = existing
        } else {
            products[ean] = ProductState.PlaceHolder(ean)
        }
        updateSupportedCount()
        return eans
    }

    val supportedEans: List<String> get() {
        return products.filterValues { it is ProductState.ProductSupported }.keys.toList()
    }

    val eans: List<String> get() = products.keys.toList()
    val supportedCountFlow: StateFlow<Int> get() = supportedCount

    fun removeProduct(ean: String) {
        products.remove(ean)
        updateSupportedCount()
    }

    /**
     * Replacing the value of an existing key leaves the map's order unchanged, so a placeholder
     * keeps its position when its real state arrives.
     */
    fun putProductState(ean: String, productState: ProductState) {
        products[ean] = productState
        updateSupportedCount()
    }
}
