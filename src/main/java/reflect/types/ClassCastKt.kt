/*
 * Checked cast: isInstance decides, and otherwise a ClassCastException naming simpleName is
 * thrown.
 */
package reflect.types

public fun <T : Any> ClassRef<T>.cast(value: Any?): T {
    return if (isInstance(value)) {
        value as T
    } else {
        throw ClassCastException("Value cannot be cast to $simpleName")
    }
}
