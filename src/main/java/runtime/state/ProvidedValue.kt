/*
 * Carries a provided value with its provider, save policy, state, compute lambda and override
 * flag; it stays pending until markConsumed, which returns the same instance.
 */
package runtime.state

class ProvidedValue<T>
internal constructor(
    private val provider: ProviderBase<T>,
    private val value: T?,
    private val nullable: Boolean,
    private val policy: SavePolicy<T>?,
    private val state: MutableState<T>?,
    private val compute: ((ProviderScope) -> T)?,
    private val override: Boolean,
) {
    private var pending: Boolean = true

    fun markConsumed(): ProvidedValue<T> =
        apply { pending = false }

    /**
     * The nullable flag wins and yields null, then a state's current value beats the plain value;
     * if none applies, it throws.
     */
    internal fun resolveValue(): T = when {
        nullable -> null
        state != null -> state.value
        value != null -> value
        else -> runtimeError("Unexpected form of a provided value")
    } as T

    /**
     * Override values never count here.
     */
    internal fun hasProvidedValue(): Boolean =
        (nullable || getValue() != null) && !override

    internal fun isPending(): Boolean = pending
    internal fun getProvider(): ProviderBase<T> = provider
    internal fun getCompute(): ((ProviderScope) -> T)? = compute
    internal fun getPolicy(): SavePolicy<T>? = policy
    internal fun getState(): MutableState<T>? = state
    internal fun getValue(): T? = value
    internal fun isOverride(): Boolean = override
}
