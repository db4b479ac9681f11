/*
 * Getter0 with Property restated; the extra supertype adds no members.
 */
package reflect.types

public interface ValueProperty0<V> : Getter0<V>, Property<V>
