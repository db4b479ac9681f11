package app.scanner2

import Q.g_2
import android.content.Context
import androidx.core.content.ContextCompat
import java.util.concurrent.Executor
import t6.d_2

/**
 * Module that provides dependencies that require [android.content.Context].
 */
class ContextModule {

    fun provideStore(context: Context): d_2<g_2> = g_2.i.b(context)

    /**
     * ContextCompat provides a main-thread executor even on API levels where Context has none.
     */
    fun provideMainExecutor(context: Context): Executor {
        return ContextCompat.getMainExecutor(context)
    }
}
