/*
 * Open helper that attaches a suppressed exception to a Throwable through a reflectively found
 * addSuppressed method, and supplies a default Random2. The lookup runs once, when
 * ThrowableMethods is first used; if no matching method exists, addSuppressed does nothing.
 */
package suppression

import java.lang.reflect.Method
import random.Random2
import random.ThreadLocalRandom2

internal open class SuppressionHelper {

    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        ThrowableMethods.addSuppressedMethod
            ?.invoke(cause, exception)
    }

    /**
     * Returns a new ThreadLocalRandom2 on each call.
     */
    open fun createDefault(): Random2 {
        return ThreadLocalRandom2()
    }

    private object ThrowableMethods {

        @JvmField
        val addSuppressedMethod: Method?

        @JvmField
        val getSuppressedMethod: Method?

        init {
            val methods = Throwable::class.java.methods
            // Takes the first public addSuppressed whose last parameter type is Throwable.
            addSuppressedMethod = methods.firstOrNull { it.name == "addSuppressed" && it.parameterTypes.last() == Throwable::class.java }
            getSuppressedMethod = methods.firstOrNull { it.name == "getSuppressed" }
        }
    }
}
