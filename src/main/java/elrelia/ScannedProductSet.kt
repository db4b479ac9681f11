package elrelia

import org.fenvanix.screens.scanner.ElreliaProductData

class ScannedProductSet {
    /**
     * Duplicates are dropped by the equality of ElreliaProductData, not by ean. findByEan
     * returns whichever matching entry iteration reaches first.
     */
    private var products: HashSet<ElreliaProductData> = HashSet()

    fun add(product: ElreliaProductData) {
        products.add(product)
    }

    fun clear() {
        products.clear()
    }

    val eans: List<String> get() {
        return products.map { it.ean }
    }

    fun findByEan(ean: String): ElreliaProductData? {
        return products.find { it.ean == ean }
    }

    /**
     * Returns a new list in hash order, not in scan order.
     */
    fun getProducts(): ArrayList<ElreliaProductData> {
        return ArrayList(products)
    }

    val count: Int get() {
        return products.size
    }

    fun setProducts(productsList: ArrayList<ElreliaProductData>) {
        // Replaces the whole set. Equal entries in the list collapse into one.
        this.products = productsList.toHashSet()
    }
}
