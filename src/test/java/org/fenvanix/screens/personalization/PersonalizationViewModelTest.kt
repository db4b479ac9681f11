/*
 * Checks the personalization page's view model on a component built straight from the Dagger
 * factory over a plain Application. start() publishes the page URL with a platform query and
 * records the start. The JavaScript bridge's callback then records the finish in the same
 * preferences.
 */
package org.fenvanix.screens.personalization

import android.app.Application
import app.jsinterface.PersonalizationFinishBridge
import backend.WebPagesStub
import di.DaggerApplicationComponent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.fenvanix.screens.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import webview.WebViewConfig

/** The questionnaire's page: starting it is recorded, and the page's PersonalizationFinishAndroid finishes it. */
@RunWith(AppTestRunner::class)
@Config(application = Application::class)
class PersonalizationViewModelTest {

    /**
     * A new component per test instance. The view model and the assertions both read its
     * personalizationPreferences, so they see the same state.
     */
    private val component =
        DaggerApplicationComponent.factory().create(RuntimeEnvironment.getApplication()) as DaggerApplicationComponent

    @Test
    fun startRecordsTheStartAndThePageFinishesIt() {
        WebPagesStub.start()
        val url = "http://localhost:8480/page/personalization"
        val viewModel = component.personalizationViewModelFactory.create(WebViewConfig(url))
        viewModel.start()
        // The view model appends the platform query to the configured URL: the given page becomes
        // "$url?platform=A".
        assertEquals("$url?platform=A", viewModel.webViewUrl.value)
        assertTrue(component.personalizationPreferences.isPersonalizationStarted())
        assertFalse(component.personalizationPreferences.isPersonalizationFinished())

        // The bridge wraps the view model's method reference directly. Calling
        // personalizationFinish here runs the same callback the page would trigger, without a
        // WebView.
        PersonalizationFinishBridge(viewModel::onPersonalizationFinished).personalizationFinish()
        assertTrue(component.personalizationPreferences.isPersonalizationFinished())
    }
}
