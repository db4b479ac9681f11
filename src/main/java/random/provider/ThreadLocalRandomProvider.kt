/*
 * Supplies the current thread's ThreadLocalRandom as the Random source.
 */
package random.provider

import random.RandomBase
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

internal class ThreadLocalRandomProvider : RandomBase() {

    override fun random(): Random = ThreadLocalRandom.current()
}
