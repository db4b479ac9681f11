/*
 * Copies a collection's elements into an array, either a fresh Object array or one the caller
 * passes in. Both functions treat the reported size only as a starting capacity. They drain the
 * iterator, grow the buffer about 1.5 times when more elements appear, and trim it when fewer
 * arrive, so the result holds exactly the elements that were iterated.
 */
@file:JvmName("j_2")

package I9

/** An empty array. */
private val a: Array<Any?> = arrayOfNulls(0)

/**
 * Converts collection to array.
 */
@JvmName("toArray")
fun a(collection: Collection<*>): Array<Any?> {
    val size = collection.size
    if (size == 0) return a
    val it = collection.iterator()
    if (!it.hasNext()) return a
    var inner = arrayOfNulls<Any?>(size)
    var i = 0
    while (true) {
        inner[i] = it.next()
        if (++i >= inner.size) {
            // grow array
            if (!it.hasNext()) return inner
            // The new capacity is about 1.5 times i: for i = 10, (10*3+1) ushr 1 = 15. ushr keeps
            // an overflowed product non-negative.
            var newSize = i * 3 + 1 ushr 1
            // If growth overflowed or did not increase the size, jump to the fixed cap, and fail
            // if the array is already that large.
            if (newSize <= i) {
                newSize = 2147483645
                if (i >= newSize) throw OutOfMemoryError()
            }
            inner = inner.copyOf(newSize)
        } else {
            if (!it.hasNext()) return inner.copyOf(i)
        }
    }
}

/**
 * Converts collection to array, reusing the given array when it is large enough.
 */
@JvmName("toArray")
fun b(collection: Collection<*>, array: Array<Any?>?): Array<Any?> {
    if (array == null) throw NullPointerException()
    val size = collection.size
    if (size == 0) return array.apply { if (array.size > 0) this[0] = null }
    val it = collection.iterator()
    if (!it.hasNext()) return array.apply { if (array.size > 0) this[0] = null }
    var inner = if (size <= array.size) array else java.lang.reflect.Array.newInstance(
        array::class.java.componentType,
        size
    ) as Array<Any?>
    var i = 0
    while (true) {
        inner[i] = it.next()
        if (++i >= inner.size) {
            // grow array
            if (!it.hasNext()) return inner
            var newSize = i * 3 + 1 ushr 1
            if (newSize <= i) {
                newSize = 2147483645
                if (i >= newSize) throw OutOfMemoryError()
            }
            inner = java.util.Arrays.copyOf(inner, newSize)
        } else {
            if (!it.hasNext()) {
                if (inner === array) {
                    // Nulling the slot after the last element marks where the copied elements end
                    // inside a larger caller array.
                    array[i] = null // null terminate
                    return array
                } else {
                    return inner.copyOf(i)
                }
            }
        }
    }
}
