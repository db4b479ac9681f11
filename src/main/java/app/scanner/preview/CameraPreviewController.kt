package app.scanner.preview

import Q.g_2
import android.content.res.Configuration
import android.util.Size
import androidx.camera.core.f_2
import androidx.camera.view.PreviewView
import androidx.lifecycle.v_2
import barcodescanner.BarcodeAnalyzer
import barcodescanner.BarcodePositionResolver
import barcodescanner.DetectedBarcodeTextProvider
import app.crashlytics.ExceptionLogger
import java.util.concurrent.Executor
import org.fenvanix.screens.scanner.camera.GraphicOverlay
import t6.d_2
import z.i_2
import z.k0_2
import z.p_2

/**
 * Binds preview and image analysis to the given lifecycle owner; camera stays null until a bind
 * succeeds.
 */
class CameraPreviewController(
    private val mainExecutor: Executor,
    private val cameraProviderFuture: d_2<g_2>,
    private val exceptionLogger: ExceptionLogger,
    private val detectedBarcodeTextProvider: DetectedBarcodeTextProvider,
    private val barcodePositionResolver: BarcodePositionResolver,
) {

    private var cameraProvider: g_2? = null
    private var camera: i_2? = null

    fun start(
        viewLifecycleOwner: v_2,
        previewView: PreviewView,
        graphicOverlay: GraphicOverlay,
        onCameraInitializationFailed: (Throwable) -> Unit,
        onCodeScanned: (String) -> Unit,
        scanOnce: Boolean,
    ) {
        cameraProviderFuture.a(
            {
                bindCamera(
                    previewView = previewView,
                    graphicOverlay = graphicOverlay,
                    onCodeScanned = onCodeScanned,
                    scanOnce = scanOnce,
                    viewLifecycleOwner = viewLifecycleOwner,
                    onCameraInitializationFailed = onCameraInitializationFailed,
                )
            }, mainExecutor
        )
    }

    fun setTorchEnabled(enabled: Boolean) {
        // Does nothing until a bind has succeeded, or when the check below fails.
        val currentCamera = camera ?: return
        if (!currentCamera.b().i()) {
            return
        }
        currentCamera.a().f(enabled)
    }

    fun release() {
        // Does nothing if bindCamera has not run yet.
        cameraProvider?.y()
    }

    private fun bindCamera(
        previewView: PreviewView,
        graphicOverlay: GraphicOverlay,
        onCodeScanned: (String) -> Unit,
        scanOnce: Boolean,
        viewLifecycleOwner: v_2,
        onCameraInitializationFailed: (Throwable) -> Unit,
    ) {
        cameraProvider = cameraProviderFuture.get()
        val cameraSelector = p_2.a_2().b(1).a()
        // Landscape asks for 1280x720. Portrait and any other value, such as undefined, get
        // 720x1280. Preview and analysis share this size.
        val resolution = when (previewView.context.resources.configuration.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> Size(1280, 720)
            Configuration.ORIENTATION_PORTRAIT -> Size(720, 1280)
            else -> Size(720, 1280)
        }
        val preview = k0_2.a_2()
            .m(resolution)
            .c()
        val imageAnalysis = f_2.c_2()
            .f(0)
            .o(resolution)
            .c()

        imageAnalysis.o0(
            mainExecutor,
            BarcodeAnalyzer(
                graphicOverlay,
                onCodeScanned,
                exceptionLogger,
                detectedBarcodeTextProvider,
                scanOnce,
                barcodePositionResolver,
            )
        )

        // This is the same call release() makes. It runs before every bind, so a repeated start
        // goes through it before binding again.
        requireNotNull(cameraProvider).y()
        // Only IllegalArgumentException is passed to the caller; other exceptions propagate. On
        // failure, camera keeps its earlier value and the preview never gets a surface provider.
        try {
            camera = requireNotNull(cameraProvider).n(
                viewLifecycleOwner,
                cameraSelector,
                preview,
                imageAnalysis
            )
        } catch (exception: IllegalArgumentException) {
            onCameraInitializationFailed.invoke(exception)
            return
        }
        preview.m0(previewView.surfaceProvider)
    }
}
