package app.di2

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/**
 * A new scope object is built each time this provider is called.
 */
class CoroutineModule {

        // Scope built from a fresh job combined with the given dispatcher
        fun provideApplicationScope(
            defaultDispatcher: CoroutineDispatcher,
        ) =
            CoroutineScope(SupervisorJob() + defaultDispatcher)
}
