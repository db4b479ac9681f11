package app.di2

import T9.J_2
import T9.O_2
import T9.Y0_2

/**
 * A new scope object is built each time this provider is called.
 */
class CoroutineModule {

        // Scope built from a fresh job combined with the given dispatcher
        fun provideApplicationScope(
            defaultDispatcher: J_2,
        ) =
            O_2.a(Y0_2.b(null, 1, null).q0(defaultDispatcher))
}
