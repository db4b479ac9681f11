package enums

/**
 * Wraps the given enum constants, ordered by ordinal, in an [EnumEntries] list.
 */
internal fun <E : Enum<E>> enumEntries(entries: Array<E>): EnumEntries<E> {
    // Lookups assume each constant sits at the index equal to its ordinal.
    return EnumEntriesList(entries)
}
