/*
 * Builds the holder for a provided value and reuses the previous holder when it still matches.
 * Subclasses supply createHolder, and provideUnattached also clears the pending flag on the
 * result.
 */
package runtime.state

abstract class AbstractValueProvider<T>(defaultFn: () -> T) :
    ProviderBase<T>(defaultFn) {
    abstract fun createHolder(value: T): ProvidedValue<T>

    /**
     * A holder survives only when its kind fits: an override holder takes the new value into its
     * state, a constant holder needs an equal value, and a computed holder needs the identical
     * lambda. Otherwise, or when there is no holder, resolveHolder builds one.
     */
    override fun getOrCreateHolder(state: ProvidedValue<T>, holder: ValueHolder<T>?) =
        when (holder) {
            is OverrideHolder -> {
                if (state.isOverride()) {
                    holder.also {
                        holder.state.value = state.resolveValue()
                    }
                } else {
                    null
                }
            }
            is ConstantHolder -> {
                if (state.hasProvidedValue() && state.resolveValue() == holder.value) {
                    holder
                } else {
                    null
                }
            }
            is ComputedHolder -> {
                if (state.getCompute() === holder.getCompute()) {
                    holder
                } else {
                    null
                }
            }
            else -> null
        } ?: resolveHolder(state)

    fun provide(value: T): ProvidedValue<T> = createHolder(value)

    fun provideUnattached(value: T): ProvidedValue<T> {
        val holder = createHolder(value)
        return holder.markConsumed()
    }

    /**
     * An override reuses its given state or makes one with the given or default policy; otherwise
     * a compute lambda wins over a state, and a plain value becomes a constant.
     */
    private fun resolveHolder(state: ProvidedValue<T>): ValueHolder<T> {
        return if (state.isOverride()) {
            val existingState = state.getState() ?: run {
                val savePolicy = state.getPolicy() ?: StateFactory.defaultPolicy()
                StateFactory.create(state.getValue(), savePolicy)
            }
            OverrideHolder(existingState)
        } else {
            when {
                state.getCompute() != null -> {
                    val compute = requireNotNull(state.getCompute())
                    ComputedHolder(compute)
                }

                state.getState() != null -> {
                    @Suppress("UNCHECKED_CAST")
                    OverrideHolder(requireNotNull(state.getState()))
                }

                else -> {
                    @Suppress("UNCHECKED_CAST")
                    ConstantHolder(state.resolveValue())
                }
            }
        }
    }
}
