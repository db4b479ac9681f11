package app.di2

import T9.J_2
import T9.e0_2

/**
 * Both providers return J_2, so the binding used decides which dispatcher a caller receives.
 */
class DispatcherModule {

        fun provideMainDispatcher(): J_2 =
            e0_2.a()

        fun provideIoDispatcher(): J_2 =
            e0_2.b()
}
