/*
 * Root type of the property and callable interfaces here, supplying displayName.
 */
package reflect.types

public interface Describable<R> {
    public val displayName: String
}
