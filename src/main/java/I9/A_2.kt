/*
 * Wraps a Java class as a declaration container. Equality and hashing compare only the wrapped
 * class, so two instances with different module names are equal.
 */
package I9

/** Reference to a Java class, used when Kotlin reflection is not available. */
class A_2(jClass: Class<*>, moduleName: String) : h_2 {
    private val a: Class<*> = jClass
    private val b: String = moduleName

    override fun d(): Class<*> = a

    /**
     * Listing members always throws KotlinReflectionNotSupportedError.
     */
    override val members: Collection<kotlin.reflect.KCallable<*>>
        get() = throw KotlinReflectionNotSupportedError()

    override fun equals(other: Any?): Boolean {
        return other is A_2 && d() == other.d()
    }

    override fun hashCode(): Int {
        return d().hashCode()
    }

    override fun toString(): String {
        return d().toString() +
            " (Kotlin reflection is not available)"
    }
}
