/*
 * A property read from a receiver T, also a (T) -> V function, and paired with a Setter1.
 */
package reflect.types

public interface Getter1<T, V> : (T) -> V, Property<V> {
    public fun get(receiver: T): V

    public val setter: Setter1<T, V>

    public interface Setter1<T, V> : (T) -> V, NamedCallable<V>
}
