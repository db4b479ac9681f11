package I9

/**
 * A read-only iterator over an array.
 */
internal class b_2<T>(array: Array<T>) : Iterator<T> {
    private val n: Array<T> = array

    /** The index of the next element to be returned. */
    private var o = 0
    override fun hasNext(): Boolean = o < n.size
    override fun next(): T = try {
        n[o++]
    } catch (e: ArrayIndexOutOfBoundsException) {
        // o++ already moved past the end; restore it so the index stays at size.
        o--
        throw NoSuchElementException(e.message)
    }
}
