/*
 * Getter1 with Property listed again, though Getter1 already extends it.
 */
package reflect.types

public interface ValueProperty1<T, V> : Getter1<T, V>, Property<V>
