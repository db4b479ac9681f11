/*
 * Counts sessions in an integer preference read with default 0. increment writes the current count
 * plus one, and reset writes 0.
 */
package sessioncounter

class SessionCounter(private val fields: SessionCounterHolder) {

    fun increment() {
        fields.counter.set(count + 1)
    }

    val count: Int
        get() = fields.counter.get(0)

    fun reset() {
        fields.counter.set(0)
    }

    companion object
}
