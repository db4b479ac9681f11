/*
 * A Function<R> that also exposes a displayName through Describable.
 */
package reflect.types

public interface NamedCallable<R> :
    Describable<R>,
    Function<R>
