/*
 * Produces its value by calling the stored lambda with the scope on every compute; equality and
 * hashing use only that lambda, so two holders match only when their lambdas are equal.
 */
package runtime.state

class ComputedHolder<T>(private val compute: (ProviderScope) -> T) :
    ValueHolder<T> {
    override fun compute(scope: ProvidedValueMap): T = compute.invoke(scope)
    fun getCompute(): (ProviderScope) -> T = compute

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ComputedHolder<*>) return false

        if (compute != other.compute) return false

        return true
    }

    override fun hashCode(): Int {
        return compute.hashCode()
    }

    override fun toString(): String {
        return "ComputedValueHolder(compute=$compute)"
    }
}
