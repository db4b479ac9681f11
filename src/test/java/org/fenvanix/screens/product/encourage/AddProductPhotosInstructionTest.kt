/*
 * Checks that opening AddProductPhotosInstructionActivity writes its seen flag to the preference
 * store, and that its "Next step" button finishes the screen with RESULT_OK, which the
 * encouragement screen needs in order to go on to the categories.
 */
package org.fenvanix.screens.product.encourage

import android.app.Activity
import app.databinding.ScrollFormBinding
import app.photos.instruction.AddProductPhotosInstructionFields
import org.fenvanix.screens.component
import org.fenvanix.screens.product.encourage.instruction.AddProductPhotosInstructionActivity
import org.fenvanix.screens.withoutFirebaseSessionsService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.fenvanix.screens.AppTestRunner
import org.robolectric.Shadows.shadowOf

/** The instruction screen that the encouragement opens before the first photos. */
@RunWith(AppTestRunner::class)
class AddProductPhotosInstructionTest {

    @Before
    fun setUp() = withoutFirebaseSessionsService()

    @Test
    fun openingMarksItSeenAndItsNextStepGoesOnWithResultOk() {
        val activity = Robolectric.buildActivity(AddProductPhotosInstructionActivity::class.java).setup().get()
        // get(false) falls back to false, so true can only mean the screen stored the flag when it
        // opened.
        assertTrue(AddProductPhotosInstructionFields(component.preferenceStore).seenFlag.get(false))

        val binding = ScrollFormBinding.bind(activity.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))
        assertEquals("How to photograph the product", binding.textOne.text.toString())
        assertEquals("Next step", binding.textSix.text.toString())
        // The button is clicked directly, without a drawn frame or a touch event.
        binding.textSix.performClick()

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }
}
