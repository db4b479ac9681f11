/*
 * Marker over Describable that Getter0, Getter1 and Getter2 all extend.
 */
package reflect.types

public interface Property<V> : Describable<V>
