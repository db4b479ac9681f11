/*
 * Backs an EnumEntries list with an array of enum constants. Lookups rely on each constant sitting
 * at the index equal to its ordinal. On Java serialization the list is replaced by a
 * SerializedEnumEntries.
 */
package enums

import java.io.Serializable

internal class EnumEntriesList<T : Enum<T>>(private val entries: Array<out T>) :
    AbstractList<T>(), EnumEntries<T>, Serializable {

    /**
     * Serialization writes a SerializedEnumEntries instead of this list, so the array itself is
     * never written.
     */
    private fun writeReplace(): Any = SerializedEnumEntries(entries)

    // Every constant is stored at the index equal to its ordinal.
    override fun contains(element: T): Boolean {
        return entries.getOrNull(element.ordinal) === element
    }

    override fun get(index: Int): T {
        // An explicit check, so the exception message reports both the index and the size.
        if (index < 0 || index >= entries.size) {
            throw IndexOutOfBoundsException("index: $index, size: ${entries.size}")
        }
        return entries[index]
    }

    override val size: Int get() = entries.size

    override fun indexOf(element: T): Int {
        val ordinal = element.ordinal
        // An ordinal past the end, or a slot holding another object, gives -1. For example,
        // ordinal 5 in a 3-entry array gives -1.
        return if (entries.getOrNull(ordinal) === element) ordinal else -1
    }

    /**
     * Lookup goes only by ordinal, so it yields one index, and the last index equals the first.
     */
    override fun lastIndexOf(element: T): Int = indexOf(element)
}
