/*
 * Gives each thread its own lazily created java.util.Random, so threads never share one generator.
 */
package random

import java.util.Random

internal class ThreadLocalRandom2 : RandomBase() {

    private val randomHolder = RandomThreadLocal()

    override fun random(): Random = randomHolder.get()

    private class RandomThreadLocal : ThreadLocal<Random>() {
        override fun initialValue(): Random = Random()
    }
}
