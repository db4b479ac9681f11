package runtime.state

/**
 * A value provider that provides a value calculated by the lambda function with an access
 * to the scope in which the lambda is invoked.
 */
class ComputedValueProvider<T>(compute: (ProviderScope) -> T) :
    AbstractValueProvider<T>({ runtimeError("Unexpected call to default provider") }) {
    private val computedHolder = ComputedHolder(compute)

    // The last argument marks every value as an override; nullable is true only for a null value.
    override fun createHolder(value: T): ProvidedValue<T> =
        ProvidedValue(this, value, value == null, null, null, null, true)

    override val holder: ComputedHolder<T> get() = computedHolder
}
