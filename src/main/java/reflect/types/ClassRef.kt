/*
 * A KClassifier that carries its two names and an instance test, which cast relies on.
 */
package reflect.types

import kotlin.reflect.KClassifier

public interface ClassRef<T> : KClassifier {
    public val simpleName: String
    public val qualifiedName: String

    public fun isInstance(value: Any?): Boolean
}
