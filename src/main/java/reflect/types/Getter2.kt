/*
 * A property read from two arguments via call, also a (D, E) -> V function, and paired with a
 * Setter2.
 */
package reflect.types

public interface Getter2<D, E, V> : (D, E) -> V, Property<V> {
    public fun call(first: D, second: E): V

    public val setter: Setter2<D, E, V>

    public interface Setter2<D, E, V> : (D, E) -> V, NamedCallable<V>
}
