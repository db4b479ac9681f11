/*
 * Serialized form of an enum entries list: it keeps only the enum class and rebuilds the list from
 * that class's constants when read back.
 */
package enums

import java.io.Serializable

internal class SerializedEnumEntries<E : Enum<E>>(entries: Array<out E>) : Serializable {

    @Suppress("UNCHECKED_CAST")
    private val enumClass: Class<E> = entries.javaClass.componentType!! as Class<E>


    private fun readResolve(): Any = enumEntries(enumClass.getEnumConstants())


    private companion object
}
