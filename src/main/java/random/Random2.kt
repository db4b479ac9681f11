/*
 * Defines a minimal random-integer API whose companion forwards every call to one instance made by
 * suppressor.createDefault. Serializing the companion writes a proxy that reads back as the same
 * companion object.
 */
package random

import suppression.suppressor
import java.io.Serializable

abstract class Random2 {

    abstract fun nextInt(): Int

    abstract fun nextInt(bound: Int): Int

    companion object DefaultRandom : Random2(), Serializable {

        private val instance: Random2 = suppressor.createDefault()

        override fun nextInt(): Int = instance.nextInt()

        override fun nextInt(bound: Int): Int = instance.nextInt(bound)

        private fun writeReplace(): Any = SerializedDefaultRandom

        // Serialization proxy that resolves back to the shared companion instance
        private object SerializedDefaultRandom : Serializable {
            private fun readResolve(): Any = DefaultRandom
        }
    }
}
