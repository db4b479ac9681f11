@file:JvmName("c_2")

package I9

/** Creates an iterator over the given array. */
fun <T> a(array: Array<T>): Iterator<T> = b_2(array)
