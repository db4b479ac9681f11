/*
 * Implements both nextInt calls by forwarding them to the java.util.Random that a subclass
 * supplies.
 */
package random

import java.util.Random

internal abstract class RandomBase : Random2() {

    abstract fun random(): Random

    override fun nextInt(): Int = random().nextInt()

    override fun nextInt(bound: Int): Int = random().nextInt(bound)
}
