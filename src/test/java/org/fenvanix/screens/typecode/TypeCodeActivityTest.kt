/*
 * Types a code into TypeCodeActivity key by key and checks the submit path. An empty submit sets
 * the input layout's error, typing clears it, and a code that fails the checksum raises a
 * confirmation dialog. No on that dialog leaves the screen as it was, and Yes opens the product
 * URL. The ask helper submits, idles the main looper so the dialog appears, and returns the newest
 * dialog.
 */
package org.fenvanix.screens.typecode

import android.content.DialogInterface
import android.os.Looper
import android.view.KeyEvent
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import org.fenvanix.screens.withoutFirebaseSessionsService
import org.fenvanix.screens.releaseMlKitContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.fenvanix.screens.AppTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Typing a code: the field shows it, a confirmed EAN opens its product's link, an empty field shows its error. */
@RunWith(AppTestRunner::class)
class TypeCodeActivityTest {

    @Before
    fun setUp() = withoutFirebaseSessionsService()

    @After
    fun releaseMlKit() = releaseMlKitContext()

    @Test
    fun typedCodeOpensItsProductAndAnEmptyFieldShowsItsError() {
        val activity = Robolectric.buildActivity(TypeCodeActivity::class.java).setup().get()
        val shadow = shadowOf(activity)
        // Intents started during setup are drained, so the later null check shows that No started
        // nothing.
        while (shadow.nextStartedActivity != null) Unit

        val submit = activity.binding.textView
        assertEquals("Search", submit.text.toString())
        submit.performClick()
        assertEquals("Enter a valid product code.", activity.binding.inputLayout.error)

        val field = activity.binding.editText
        assertTrue(field.isShown && field.isFocused)
        "5900000000017".forEach { field.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_0 + (it - '0'))) }
        assertEquals("5900000000017", field.text.toString())
        // Typing clears the error that the empty submit set.
        assertNull(activity.binding.inputLayout.error)
        // The data file's codes fail the checksum: the screen asks, No stays, and Yes opens the product.
        fun ask(): AlertDialog {
            submit.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            return ShadowDialog.getLatestDialog() as AlertDialog
        }
        ask().apply {
            assertEquals("This code looks wrong. Search for it anyway?", findViewById<TextView>(android.R.id.message)!!.text.toString())
            getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadow.nextStartedActivity)
        assertFalse(activity.isFinishing)
        // Submitting the same code asks again, and this time Yes is pressed.
        ask().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val opened = shadow.nextStartedActivity
        assertEquals("http://localhost:8480/product/5900000000017", opened.dataString)
    }
}
