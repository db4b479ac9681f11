package app.main

import android.app.Application
import android.app.NotificationManager
import com.google.firebase.FirebaseApp
import crash.storage.CrashStorage
import crash.storage.CrashStorageFields
import di.DaggerApplicationComponent
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.fenvanix.screens.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** B5: the prompt chain after a product card, with the evaluators as the component joins them. */
@RunWith(AppTestRunner::class)
@Config(application = Application::class)
class MainScreenDialogProviderTest {

    private val application = RuntimeEnvironment.getApplication().also { FirebaseApp.initializeApp(it) }
    private val component = DaggerApplicationComponent.factory().create(application) as DaggerApplicationComponent
    private val notifications = shadowOf(application.getSystemService(NotificationManager::class.java))

    private fun dialog() = component.mainScreenDialogProvider.getDialog().subscribeOn(Schedulers.io()).blockingGet()

    private fun nextSessions(count: Int) = repeat(count) { component.sessionTracker.incrementSessions() }

    @Test
    fun eachPromptShowsInItsTurn() {
        // First session, notifications off: the notification prompt (MainActivity's rateUsDialog).
        notifications.setNotificationsEnabled(false)
        nextSessions(1)
        assertSame(MainScreenDialogType.RateUs, dialog())

        // Notifications on and a product just uploaded: the "product uploaded" dialog, once.
        notifications.setNotificationsEnabled(true)
        component.pendingEan.setEan("5900000000017")
        assertEquals("5900000000017", (dialog() as MainScreenDialogType.ProductAdded).ean)

        // Third session, the app not rated yet: the rate-app dialog (npsDialog).
        nextSessions(2)
        assertSame(MainScreenDialogType.Nps, dialog())

        // Rated 5 in the dialog; sixth session with 4 scans, 2 articles and a product card: NPS.
        component.appPreferences.setLastSessionTime(System.currentTimeMillis())
        component.appPreferences.setRating(5)
        nextSessions(3)
        repeat(4) { component.npsPreferences.notifyNpsDisplayed() }
        repeat(2) { component.npsPreferences.incrementJaltaDorCount() }
        component.npsPreferences.incrementProductCardViews()
        assertSame(MainScreenDialogType.RateProduct, dialog())

        // NPS submitted: the encourage-to-rate fallback finds no product scanned in an earlier session, so none.
        component.npsPreferences.setSubmitted(true)
        assertNull(dialog())
    }

    @Test
    fun rateAppWaitsASessionAndSevenDaysAfterACrash() {
        val crashes = CrashStorage(CrashStorageFields(component.preferenceStore))
        nextSessions(5)
        crashes.setLastCrashSession(5)
        crashes.setLastCrashTimestamp(System.currentTimeMillis())
        assertFalse(dialog() == MainScreenDialogType.Nps)

        crashes.setLastCrashSession(3)
        crashes.setLastCrashTimestamp(System.currentTimeMillis() - 8 * 24 * 3600 * 1000L)
        assertTrue(dialog() == MainScreenDialogType.Nps)
    }
}
