/*
 * Shows the consent screen and hands consent choices to the injected GdprView presenter. The
 * activity forwards clicks and lifecycle events to the presenter, and the presenter calls back
 * through the GdprViewActions methods. Accept, decline and the privacy text each forward to one
 * presenter call. The presenter answers by setting text, showing or hiding the decline view, or
 * finishing the screen. setAcceptedState and showAcceptButton both close the screen with RESULT_OK
 * and a SHOULD_SHOW_ONBOARDING boolean for the caller.
 */
package org.fenvanix.screens.gdpr

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.work.WorkManager
import app.databinding.HtmlDetailBinding
import app.extensions.getApplicationComponent
import app.extensions.makeGone
import app.extensions.makeVisible
import gdpr.consent.GdprView
import gdpr.consent.GdprViewActions
import javax.inject.Inject
import javax.inject.Provider
import app.proxi.GdprManager
import org.fenvanix.user.profile.update.UpdateUserPropertiesWorker
import ui.BaseActivity

class GdprActivity : BaseActivity(), GdprViewActions {

    @Inject lateinit var presenter: GdprView
    @Inject lateinit var workManager: WorkManager
    @Inject lateinit var gdprManager: Provider<GdprManager>

    private fun finishWithResult(shouldShowOnboarding: Boolean) {
        setResult(Activity.RESULT_OK, Intent().putExtra(SHOULD_SHOW_ONBOARDING, shouldShowOnboarding))
        finish()
    }

    /**
     * This reads binding, so it can run only after onCreate has inflated it.
     */
    private fun setupListeners() = with(binding) {
        textOne.setOnClickListener(::handleAcceptClick)
        notNowView.setOnClickListener(::handleDeclineClick)
        textThree.setOnClickListener(::handlePrivacyClick)
    }

    private fun handleAcceptClick(view: View) {
        presenter.onAccept()
    }

    private fun handleDeclineClick(view: View) {
        presenter.onReject()
    }

    private fun handlePrivacyClick(view: View) {
        presenter.onToggleExpanded()
    }

    override fun setAcceptedState(shouldShowOnboarding: Boolean) {
        finishWithResult(shouldShowOnboarding)
    }

    /**
     * This enqueues UpdateUserPropertiesWorker and hands the saved decision to the location SDK. It
     * changes no views.
     */
    override fun hideDecisionButtons() {
        UpdateUserPropertiesWorker.enqueue(workManager)
        gdprManager.get()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HtmlDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Injection must come before attachView below, because presenter is a lateinit that is
        // filled here.
        getApplicationComponent().gdprComponent().inject(this)
        setupListeners()
        // The view is attached here and detached in onDestroy, so the presenter holds this
        // activity from creation until destruction.
        presenter.attachView(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun setTitleRes(@StringRes textRes: Int) = with(binding) {
        htmlText.setHtml(textRes)
    }

    override fun setDescriptionRes(@StringRes textRes: Int) = with(binding) {
        textThree.setText(textRes)
    }

    override fun showAcceptButton(shouldShowOnboarding: Boolean) {
        finishWithResult(shouldShowOnboarding)
    }

    override fun showCollapsed() {
        // The collapsed state hides the decline view, and the expanded state shows it again.
        binding.notNowView.makeGone()
    }

    override fun showExpanded() {
        binding.notNowView.makeVisible()
    }

    lateinit var binding: HtmlDetailBinding

    companion object {
        const val SHOULD_SHOW_ONBOARDING = "SHOULD_SHOW_ONBOARDING"
    }
}
