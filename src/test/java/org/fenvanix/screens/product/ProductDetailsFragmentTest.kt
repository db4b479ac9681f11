package org.fenvanix.screens.product

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.mainfeed.MainFeedViewModel
import backend.BackendStub
import org.fenvanix.R
import org.fenvanix.api.model.ProductSource
import org.fenvanix.application.HealthApplication
import org.fenvanix.history.ProductHistorySource
import org.fenvanix.screens.releaseMlKitContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The product card (D1) as MainActivity opens it: the activity's view model, then the fragment with its init data. */
@RunWith(RobolectricTestRunner::class)
class ProductDetailsFragmentTest {

    @After
    fun releaseMlKit() = releaseMlKitContext()

    private fun View.texts(): List<String> =
        if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).texts() }
        else listOfNotNull((this as? TextView)?.text?.toString())

    @Test
    fun cardShowsTheBackendsProductWithItsRelatedPagesAndToolbarButtons() {
        BackendStub.start()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val factory = (activity.application as HealthApplication).getViewModelFactory()
        ViewModelProvider(activity, factory)[MainFeedViewModel::class.java]
        val fragment = ProductDetailsFragment().apply {
            arguments = Bundle().apply {
                putParcelable("productInitData",
                    ProductDetailsInitData("5900000000024", ProductHistorySource.Search, ProductSource.OTHER, null))
            }
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val deadline = System.currentTimeMillis() + 20_000
        while ("Related articles" !in fragment.requireView().texts() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        val texts = fragment.requireView().texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Rye crispbread", "Related articles")))
        // The toolbar that shows once the card scrolls: back, and the report that opens the improve flow.
        assertEquals("Back", fragment.requireView().findViewById<TextView>(R.id.action_button).text.toString())
        assertNotNull(fragment.requireView().findViewById<ImageView>(R.id.logo_image).drawable)
    }
}
