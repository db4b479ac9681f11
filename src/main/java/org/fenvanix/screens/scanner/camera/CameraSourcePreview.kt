/*
 * Shows a camera preview in a child SurfaceView and starts the CameraSource only once both a start
 * request and a live surface exist. start() stores the source and raises a pending flag. The
 * surface callback and each layout pass then retry startIfReady(), which starts the source on the
 * surface holder, requests layout, clears the overlay and drops the flag. stop() stops and
 * releases the source.
 */
package org.fenvanix.screens.scanner.camera

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.widget.FrameLayout
import com.google.android.gms.common.images.Size
import app.extensions.truncatedClassName
import app.scanner.preview.CameraSource
import app.resources.ViewIds
import java.io.IOException

class CameraSourcePreview(
    context: Context,
    attrs: AttributeSet,
) : FrameLayout(context, attrs) {

    private val surfaceView: SurfaceView = SurfaceView(context)
    private var cameraSource: CameraSource? = null
    private var previewSize: Size? = null

    private var surfaceAvailable = false
    /**
     * This flag is true from start() until the source has actually been started, so it marks a
     * pending start, not a running camera.
     */
    private var cameraStarted = false

    init {
        surfaceView.holder.addCallback(SurfaceCallback())
        addView(surfaceView)
    }

    @Throws(IOException::class)
    private fun startIfReady() {
        if (cameraStarted && surfaceAvailable) {
            cameraSource?.start(surfaceView.holder)
            requestLayout()
            graphicOverlay?.clear()
            // Clearing the flag stops later layout passes or surface recreations from starting the
            // source a second time.
            cameraStarted = false
        }
    }

    @Throws(IOException::class)
    fun start(cameraSource: CameraSource) {
        this.cameraSource = cameraSource
        cameraStarted = true
        startIfReady()
    }

    fun stop() {
        cameraSource?.run {
            stop()
            // Dropping the reference makes a later stop() a no-op until start() supplies a new
            // source.
            this@CameraSourcePreview.cameraSource = null
            cameraStarted = false
        }
    }

    private var graphicOverlay: GraphicOverlay? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        graphicOverlay = findViewById(ViewIds.graphicOverlay)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val width = right - left
        val height = bottom - top
        cameraSource?.run {
            previewSize?.let { this@CameraSourcePreview.previewSize = it }
        }

        val childCount = childCount
        for (i in 0 until childCount) {
            // Every child, the surface and any overlay alike, is stretched to fill the whole view.
            getChildAt(i).layout(0, 0, width, height)
        }
        try {
            startIfReady()
        } catch (e: IOException) {
            Log.e(this.truncatedClassName, "Could not start camera source.", e)
        }
    }

    private inner class SurfaceCallback : SurfaceHolder.Callback {
        override fun surfaceCreated(surface: SurfaceHolder) {
            surfaceAvailable = true
            try {
                startIfReady()
            } catch (e: IOException) {
                Log.e(this.truncatedClassName, "Could not start camera source.", e)
            }
        }

        override fun surfaceDestroyed(surface: SurfaceHolder) {
            // Losing the surface only blocks a pending start until surfaceCreated fires again. A
            // source that is already running is not stopped here.
            surfaceAvailable = false
        }

        override fun surfaceChanged(
            holder: SurfaceHolder,
            format: Int,
            width: Int,
            height: Int,
        ) = Unit
    }
}
