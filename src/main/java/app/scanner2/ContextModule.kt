/*
 * Turns an Android Context into camera setup helpers: a future for the process-wide CameraX
 * provider, and an executor that runs tasks on the main thread.
 */
package app.scanner2

import android.content.Context
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor

/**
 * Module that provides dependencies that require [android.content.Context].
 */
class ContextModule {

    fun provideStore(context: Context): ListenableFuture<ProcessCameraProvider> = ProcessCameraProvider.getInstance(context)

    fun provideMainExecutor(context: Context): Executor {
        return ContextCompat.getMainExecutor(context)
    }
}
