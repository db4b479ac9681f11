/*
 * Thin wrapper over SparseArray whose public constructor sets the initial capacity, 10 by default.
 */
package app.util.sparse

import android.util.SparseArray

class SparseArrayWrapper<E> private constructor(private val array: SparseArray<E>) {
    constructor(size: Int = 10) : this(SparseArray<E>(size))

    fun getItem(index: Int) = array.get(index)
    fun putItem(index: Int, item: E) = array.put(index, item)
}
