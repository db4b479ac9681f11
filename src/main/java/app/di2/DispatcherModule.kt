package app.di2

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Both providers return CoroutineDispatcher, so the binding used decides which dispatcher a caller receives.
 */
class DispatcherModule {

        fun provideMainDispatcher(): CoroutineDispatcher =
            Dispatchers.Default

        fun provideIoDispatcher(): CoroutineDispatcher =
            Dispatchers.IO
}
