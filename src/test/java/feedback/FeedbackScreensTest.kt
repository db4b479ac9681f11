/*
 * Drives the rate-app dialog, the feedback form and the NPS survey as real activities and
 * fragments, against the stub backend that records posted forms. rate shows the dialog in a bare
 * FragmentActivity host, sets the stars and confirms. nextStarted then picks the feedback form's
 * intent out of what the host started, and sendFeedback opens the form with it, types, sends and
 * waits for the posted fields. Firebase sessions' thread failures are dropped before each test,
 * and ML Kit's context is released after each one.
 */
package feedback

import org.fenvanix.screens.withoutFirebaseSessionsService
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RatingBar
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import backend.BackendStub
import org.fenvanix.R
import org.fenvanix.screens.nps.NpsActivity
import org.fenvanix.screens.rateus.feedback.FeedbackActivity
import org.fenvanix.screens.releaseMlKitContext
import org.fenvanix.screens.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.fenvanix.screens.AppTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import rating.RateAppDialogFragment

/** I1–I3: the rate-app dialog, the feedback form and the NPS survey, through their screens. */
@RunWith(AppTestRunner::class)
class FeedbackScreensTest {

    // Firebase's start fails here without network on a background thread; Crashlytics' handler
    // would end the process for it.
    @Before
    fun setUp() = withoutFirebaseSessionsService()

    @After
    fun releaseMlKit() = releaseMlKitContext()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Each read takes one intent off the shadow's queue and the sequence ends at null. first
     * therefore throws when no started intent names the class, and any intents skipped on the way
     * are gone.
     */
    private fun FragmentActivity.nextStarted(type: Class<*>): Intent =
        generateSequence { shadowOf(this).nextStartedActivity }.first { it.component?.className == type.name }

    private fun rate(stars: Float): FragmentActivity {
        // setup runs the host through create, start and resume so its fragment manager can show
        // the dialog.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        RateAppDialogFragment.newInstance().show(host.supportFragmentManager, "rate")
        idle()
        val dialog = (host.supportFragmentManager.findFragmentByTag("rate") as RateAppDialogFragment).dialog as AlertDialog
        // The stars are set before the positive button is clicked, because the click reads them.
        dialog.findViewById<RatingBar>(R.id.ratingBar)!!.rating = stars
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Lets the dialog's result start its next screen before the caller looks.
        idle()
        return host
    }

    /** Sends [text] from the feedback form that [intent] opens and returns the fields that arrive. */
    private fun sendFeedback(intent: Intent, text: String): Map<String, String> {
        BackendStub.start()
        // Cleared so that single below sees only this form's post. single throws when no post, or
        // more than one, arrived within ten seconds.
        BackendStub.forms.clear()
        val form = Robolectric.buildActivity(FeedbackActivity::class.java, intent).setup().get()
        form.findViewById<EditText>(R.id.opinionEditText).setText(text)
        form.findViewById<View>(R.id.sendFeedbackTextView).performClick()
        val deadline = System.currentTimeMillis() + 10_000
        while (BackendStub.forms.isEmpty() && System.currentTimeMillis() < deadline) {
            idle()
            Thread.sleep(20)
        }
        return BackendStub.forms.single().second
    }

    @Test
    fun goodRatingOpensTheStorePage() {
        // Five stars send the user to the store page with a view intent.
        val intent = shadowOf(rate(5f)).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("http://localhost:8480/store", intent.dataString)
    }

    @Test
    fun poorRatingOpensTheFeedbackFormWhoseTextArrives() {
        val fields = sendFeedback(rate(2f).nextStarted(FeedbackActivity::class.java), "Too slow")
        // The 2f rating arrives as the text "2".
        assertEquals("2", fields["rating"])
        assertEquals("Too slow", fields["opinion"])
    }

    @Test
    fun feedbackThatCantBeSentStaysInTheFormToSendAgain() {
        val form = Robolectric.buildActivity(FeedbackActivity::class.java, rate(2f).nextStarted(FeedbackActivity::class.java)).setup().get()
        form.findViewById<EditText>(R.id.opinionEditText).setText("Too slow")
        // Set after the form is built and before the click. It is cleared in finally so the
        // property does not stay for later tests in the same process.
        System.setProperty("forms.baseUrl", "http://localhost:1/")
        try {
            form.findViewById<View>(R.id.sendFeedbackTextView).performClick()
            val deadline = System.currentTimeMillis() + 10_000
            // Waits for any toast, which signals that the send has ended.
            while (ShadowToast.getLatestToast() == null && System.currentTimeMillis() < deadline) {
                idle()
                Thread.sleep(20)
            }
        } finally {
            System.clearProperty("forms.baseUrl")
        }
        assertEquals("Your feedback could not be sent. Please try again.", ShadowToast.getTextOfLatestToast())
        // The form still shows its text field, so the text can be sent again.
        assertTrue(form.findViewById<View>(R.id.opinionEditText).isShown)
    }

    @Test
    fun npsScoreAndCommentArriveAndTheThanksShareTheApp() {
        val nps = Robolectric.buildActivity(NpsActivity::class.java).setup().get()
        idle()
        // The score buttons are found by their text, and single insists on exactly one Button
        // showing "6".
        ArrayList<View>().also { nps.window.decorView.findViewsWithText(it, "6", View.FIND_VIEWS_WITH_TEXT) }
            .single { it is Button }.performClick()
        val fields = sendFeedback(nps.nextStarted(FeedbackActivity::class.java), "More products")
        // The score and the comment arrive under the survey form's own entry keys.
        assertEquals("6", fields["entry.974415593"])
        assertEquals("More products", fields["entry.400142515"])
        // The thanks that follows the score shares the app, from its button as from the toolbar.
        val share = nps.findViewById<Button>(R.id.textActionButton)
        assertEquals("Share the app", share.text.toString())
        // A real touch at the button's middle only works if the button shows where a user would
        // hit it.
        tap(share)
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(nps).nextStartedActivity.action)
        // The toolbar's action shares too, and says so.
        val toolbarAction = nps.findViewById<Button>(R.id.customToolbarAction)
        assertEquals("Share", toolbarAction.text.toString())
        tap(toolbarAction)
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(nps).nextStartedActivity.action)
    }
}
