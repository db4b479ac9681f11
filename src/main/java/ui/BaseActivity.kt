/*
 * Gives each subclassed activity lifecycle logging and screenshot reporting. onCreate injects
 * dependencies, then builds a ScreenshotDetector from a main-looper handler, a content observer,
 * the injected tracker and the local class name. onStart and onStop start and stop that detector.
 * Each lifecycle callback logs its event with the concrete class.
 */
package ui

import screenshot.ScreenshotDetector
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import analytics2.CompositeEventTracker
import app.crashlytics.CrashlyticsLogger
import app.extensions.getApplicationComponent
import contentobserver.ScreenshotContentObserver
import androidx.appcompat.app.AppCompatActivity
import javax.inject.Inject

/**
 * Base activity that logs lifecycle events and reports screenshots.
 */
abstract class BaseActivity : AppCompatActivity(), ScreenshotContentObserver.Listener {
    @Inject
    lateinit var appTracker: CompositeEventTracker

    private lateinit var screenshotDetector: ScreenshotDetector

    /**
     * Forwards screenshot notifications from the observer to the detector, which is assigned in
     * onCreate.
     */
    override fun onScreenshot() {
        screenshotDetector.onScreenshotTaken()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the detector is built, because the detector reads appTracker;
        // reading it earlier would throw for an uninitialized lateinit.
        getApplicationComponent().inject(this)
        CrashlyticsLogger.onCreate(javaClass)
        screenshotDetector =
            ScreenshotDetector(Handler(Looper.getMainLooper()), ScreenshotContentObserver(this, this), appTracker, localClassName)
    }

    override fun onDestroy() {
        super.onDestroy()
        CrashlyticsLogger.onDestroy(javaClass)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        CrashlyticsLogger.onNewIntent(javaClass)
    }

    override fun onPause() {
        super.onPause()
        CrashlyticsLogger.onPause(javaClass)
    }

    override fun onResume() {
        super.onResume()
        CrashlyticsLogger.onResume(javaClass)
    }

    override fun onStart() {
        super.onStart()
        CrashlyticsLogger.onStart(javaClass)
        screenshotDetector.start()
    }

    override fun onStop() {
        super.onStop()
        CrashlyticsLogger.onStop(javaClass)
        screenshotDetector.stop()
    }

    override fun onScreenshotSaved(path: String) {
    }
}
