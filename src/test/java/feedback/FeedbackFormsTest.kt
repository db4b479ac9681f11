package feedback

import android.app.Application
import android.os.Looper
import app.feedback.FeedbackModule
import backend.BackendStub
import com.google.firebase.FirebaseApp
import di.DaggerApplicationComponent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** I2/I3: what the feedback form sends arrives at the forms server's stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeedbackFormsTest {

    private val application = RuntimeEnvironment.getApplication().also { FirebaseApp.initializeApp(it) }
    private val component = DaggerApplicationComponent.factory().create(application) as DaggerApplicationComponent

    private fun send(rating: Int, fromRateUs: Boolean, opinion: String): Map<String, String> {
        BackendStub.start()
        BackendStub.forms.clear()
        val initData = FeedbackInitData(rating, fromRateUs)
        val sender = FeedbackModule().provideFeedbackScreen(initData, { component.rateUsOpinionSendUseCase },
            { component.npsOpinionSendUseCase })
        FeedbackPresenterImpl(initData, sender).apply {
            onOpinionChanged(opinion)
            onSubmitClicked()
        }
        await { BackendStub.forms.isNotEmpty() }
        return BackendStub.forms.single().second
    }

    private fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun poorRatingFeedbackArrives() {
        val fields = send(2, true, "Too slow")
        assertEquals("2", fields["rating"])
        assertEquals("Too slow", fields["opinion"])
    }

    @Test
    fun npsScoreAndCommentArriveAndMarkTheSurveySubmitted() {
        val fields = send(6, false, "More products")
        assertEquals("6", fields["entry.974415593"])
        assertEquals("More products", fields["entry.400142515"])
        await { component.npsPreferences.isSubmitted }
        assertTrue(component.npsPreferences.isSubmitted)
    }
}
