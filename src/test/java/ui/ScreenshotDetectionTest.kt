package ui

import android.content.ContentValues
import android.provider.MediaStore
import org.fenvanix.screens.component
import org.fenvanix.screens.idleUntil
import org.fenvanix.screens.typecode.TypeCodeActivity
import org.fenvanix.screens.withoutFirebaseSessionsService
import org.fenvanix.screens.releaseMlKitContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.fenvanix.screens.AppTestRunner

/** A screenshot saved to the media store while a screen shows is tracked (BaseActivity's detector). */
@RunWith(AppTestRunner::class)
class ScreenshotDetectionTest {

    @Before
    fun setUp() = withoutFirebaseSessionsService()

    @After
    fun releaseMlKit() = releaseMlKitContext()

    @Test
    fun screenshotWhileAScreenShowsIsTracked() {
        val resolver = Robolectric.buildActivity(TypeCodeActivity::class.java).setup().get().contentResolver
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/Screenshots")
            put(MediaStore.Images.Media.DISPLAY_NAME, "Screenshot_20260101.png")
        })!!
        // Robolectric's media store keeps the row but, unlike a device's, sends no change: the test sends it.
        resolver.notifyChange(uri, null)

        val cleverTap = component.cleverTapApi
        idleUntil { cleverTap.getUserEventLogCount("screenshot") > 0 }
        assertEquals(1, cleverTap.getUserEventLogCount("screenshot"))
    }
}
