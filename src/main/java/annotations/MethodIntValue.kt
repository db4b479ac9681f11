package annotations

/**
 * Attaches an integer value to a function, readable at runtime.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class MethodIntValue(val value: Int)
