/*
 * Thin wrappers over Kotlin's nullable contentEquals: two nulls are equal and one null is not;
 * otherwise arrays match only when their lengths and elements are equal.
 */
package util

internal object ArrayComparisons {

    fun shortArraysEqual(short1: ShortArray?, short2: ShortArray?): Boolean =
        short1.contentEquals(short2)

    fun intArraysEqual(ints1: IntArray?, ints2: IntArray?): Boolean =
        ints1.contentEquals(ints2)

    fun byteArraysEqual(bytes1: ByteArray?, bytes2: ByteArray?): Boolean =
        bytes1.contentEquals(bytes2)

    fun longArraysEqual(arr1: LongArray?, arr2: LongArray?): Boolean =
        arr1.contentEquals(arr2)
}
