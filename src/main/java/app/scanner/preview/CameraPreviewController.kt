/*
 * Binds the back camera's preview and barcode analysis to a lifecycle once the provider future
 * completes, running on the main executor. start queues bindCamera, which stores the provider and
 * bound Camera in fields that setTorchEnabled and release later read, so both do nothing before
 * binding. Scanned text reaches onCodeScanned through a BarcodeAnalyzer, while bind failures reach
 * onCameraInitializationFailed.
 */
package app.scanner.preview

import android.content.res.Configuration
import android.util.Size
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.lifecycle.LifecycleOwner
import barcodescanner.BarcodeAnalyzer
import barcodescanner.BarcodePositionResolver
import barcodescanner.DetectedBarcodeTextProvider
import app.crashlytics.ExceptionLogger
import java.util.concurrent.Executor
import com.google.common.util.concurrent.ListenableFuture
import org.fenvanix.screens.scanner.camera.GraphicOverlay

class CameraPreviewController(
    private val mainExecutor: Executor,
    private val cameraProviderFuture: ListenableFuture<ProcessCameraProvider>,
    private val exceptionLogger: ExceptionLogger,
    private val detectedBarcodeTextProvider: DetectedBarcodeTextProvider,
    private val barcodePositionResolver: BarcodePositionResolver,
) {

    /**
     * Stays null until the future's listener runs, so release called earlier unbinds nothing.
     */
    private var cameraProvider: ProcessCameraProvider? = null
    /**
     * Not updated when bindToLifecycle throws.
     */
    private var camera: Camera? = null

    fun start(
        viewLifecycleOwner: LifecycleOwner,
        previewView: PreviewView,
        graphicOverlay: GraphicOverlay,
        onCameraInitializationFailed: (Throwable) -> Unit,
        onCodeScanned: (String) -> Unit,
        useNarrowOverlay: Boolean,
    ) {
        // The listener fires only after the future resolves, so get() in bindCamera does not
        // block; each call to start adds another listener.
        cameraProviderFuture.addListener(
            {
                bindCamera(
                    previewView = previewView,
                    graphicOverlay = graphicOverlay,
                    onCodeScanned = onCodeScanned,
                    useNarrowOverlay = useNarrowOverlay,
                    viewLifecycleOwner = viewLifecycleOwner,
                    onCameraInitializationFailed = onCameraInitializationFailed,
                )
            }, mainExecutor
        )
    }

    fun setTorchEnabled(enabled: Boolean) {
        // Requests before binding, or on a camera without a flash unit, are ignored.
        val currentCamera = camera ?: return
        if (!currentCamera.cameraInfo.hasFlashUnit()) {
            return
        }
        currentCamera.cameraControl.enableTorch(enabled)
    }

    fun release() {
        cameraProvider?.unbindAll()
    }

    private fun bindCamera(
        previewView: PreviewView,
        graphicOverlay: GraphicOverlay,
        onCodeScanned: (String) -> Unit,
        useNarrowOverlay: Boolean,
        viewLifecycleOwner: LifecycleOwner,
        onCameraInitializationFailed: (Throwable) -> Unit,
    ) {
        // Already complete because this runs from the future's listener; a failed future makes
        // get() throw here.
        cameraProvider = cameraProviderFuture.get()
        val cameraSelector = CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_BACK).build()
        // Landscape targets 1280x720, and any other orientation 720x1280, matching width and
        // height to the screen.
        val resolution = when (previewView.context.resources.configuration.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> Size(1280, 720)
            Configuration.ORIENTATION_PORTRAIT -> Size(720, 1280)
            else -> Size(720, 1280)
        }
        val preview = Preview.Builder()
            .setTargetResolution(resolution)
            .build()
        // Frames arriving while the analyzer is still busy on the main executor are dropped
        // instead of queued.
        val imageAnalysis = ImageAnalysis.Builder()
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .setTargetResolution(resolution)
            .build()

        imageAnalysis.setAnalyzer(
            mainExecutor,
            BarcodeAnalyzer(
                graphicOverlay,
                onCodeScanned,
                exceptionLogger,
                detectedBarcodeTextProvider,
                useNarrowOverlay,
                barcodePositionResolver,
            )
        )

        // Clears use cases from any earlier bind so this call's preview and analysis replace them.
        requireNotNull(cameraProvider).unbindAll()
        try {
            camera = requireNotNull(cameraProvider).bindToLifecycle(
                viewLifecycleOwner,
                cameraSelector,
                preview,
                imageAnalysis
            )
        } catch (exception: IllegalArgumentException) {
            // The surface provider is then never attached.
            onCameraInitializationFailed.invoke(exception)
            return
        }
        preview.setSurfaceProvider(previewView.surfaceProvider)
    }
}
