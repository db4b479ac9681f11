package org.fenvanix.screens.main

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.resources.ViewIds
import backend.BackendStub
import java.io.File
import org.fenvanix.R
import org.fenvanix.screens.component
import org.fenvanix.screens.gdpr.GdprActivity
import org.fenvanix.screens.idleUntil
import org.fenvanix.screens.splash.SplashActivity
import org.fenvanix.screens.withoutFirebaseSessionsService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.fenvanix.screens.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The app started as the launcher starts it: splash, the consent screen on the first start, the main screen. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {

    @Test
    fun theFirstStartAsksForConsentAndTheNextOpensTheMainScreen() {
        withoutFirebaseSessionsService()
        BackendStub.start()
        val application = RuntimeEnvironment.getApplication()
        val launcher = application.packageManager.getLaunchIntentForPackage(application.packageName)!!
        // Not made visible: the system splash holds its first frame while the view model asks to, and
        // Robolectric, which never destroys a finished activity, would draw it on and on.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launcher).create().start().resume().get()
        // No Firebase project answers here: the first session's wait for remote config ends with its failure.
        var next: Intent? = null
        idleUntil { next = shadowOf(splash).nextStartedActivity; next != null }
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        assertTrue(splash.isFinishing)

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        val host = main.supportFragmentManager.findFragmentById(ViewIds.navHostFragment) as NavHostFragment
        assertEquals(ViewIds.mainFeed, host.navController.currentDestination!!.id)
        val consent = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(GdprActivity::class.java.name, consent.component!!.className)

        val gdpr = Robolectric.buildActivity(GdprActivity::class.java, consent).setup().get()
        gdpr.binding.textOne.performClick()
        assertTrue(component.gdprConsentStore.isUserChoiceMade)

        shadowOf(application).clearNextStartedActivities()
        val second = Robolectric.buildActivity(MainActivity::class.java, MainActivity.createIntent(application)).setup().get()
        assertNotEquals(GdprActivity::class.java.name, shadowOf(second).nextStartedActivity?.component?.className)
        // The home feed shows the stand-in's sections.
        val feed = second.findViewById<RecyclerView>(R.id.recyclerView)
        idleUntil { (feed.adapter?.itemCount ?: 0) > 1 }
        assertTrue(feed.adapter!!.itemCount > 1)
        screenshot(second.window.decorView, "main-screen.png")
        // Back on the home feed, the first screen, closes the app.
        second.onBackPressed()
        assertTrue(second.isFinishing)
    }

    /** What the screen shows, for a look at it: target/main-screen.png. */
    private fun screenshot(view: View, name: String) {
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("target", name).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
