package enums

/**
 * Read-only list of the constants of an enum class `E`, ordered as they are declared.
 */
public sealed interface EnumEntries<E : Enum<E>> : List<E>
