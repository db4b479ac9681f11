package reflect.types

/**
 * A property read through get() and also usable as a () -> V function.
 */
public interface Getter0<V> : Property<V>, () -> V {
    public fun get(): V
}
