package org.fenvanix.screens.product

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.google.mlkit.common.sdkinternal.MlKitContext
import org.fenvanix.R
import org.fenvanix.screens.product.error.ProductErrorActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The product card's screens (D1, D15), as the app starts them. */
@RunWith(RobolectricTestRunner::class)
class ProductCardTest {

    // HealthApplication.onCreate initializes ML Kit once a process; each test's application makes one.
    @After
    fun releaseMlKit() = MlKitContext::class.java.getDeclaredField("zzb").run { isAccessible = true; set(null, null) }

    @Test
    fun invalidCodeScreenLeavesOnRetry() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ProductErrorActivity.start(host)
        val screen = Robolectric.buildActivity(ProductErrorActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        screen.findViewById<View>(R.id.subtitle_text).performClick()
        assertTrue(screen.isFinishing)
    }
}
