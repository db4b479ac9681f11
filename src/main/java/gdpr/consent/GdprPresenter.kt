/*
 * Presenter for the GDPR consent screen. It stores an accept or reject choice in GdprConsentStore,
 * tracks an analytics event with the days since the prompt was first seen, and forwards the choice
 * to messaging consent. It also refreshes a persisted properties-change timestamp and updates the
 * GdprViewActions view. render must be called first to attach the view, and until then every view
 * call is skipped.
 */
package gdpr.consent

import analytics.MessagingConsentTracker
import analytics.gdpr.GdprAcceptedEvent
import analytics.gdpr.GdprRejectedEvent
import analytics2.CompositeEventTracker
import app.gdpr.GdprConsentStore
import app.onboarding.ShowOnboardingEvaluator
import app.resources2.StringIds
import app.timestamp.PersistedTimestamp
import java.util.concurrent.TimeUnit
import time.TimeProvider

class GdprPresenter(
    private val preferences: GdprConsentStore,
    private val promptShowResolver: PromptShowResolver,
    private val appTracker: CompositeEventTracker,
    private val timeProvider: TimeProvider,
    private val cleverTapGdprDecisionUpdater: MessagingConsentTracker,
    private val lastUserPropertiesChangeTimestamp: PersistedTimestamp,
    showOnboardingEvaluator: ShowOnboardingEvaluator
) : GdprView {

    private var view: GdprViewActions? = null
    private var isExpanded: Boolean = false
    /**
     * Read once at construction, so the skip-button flag passed to the view stays the same for the
     * life of this presenter.
     */
    private val showOnboardingAtStart = showOnboardingEvaluator.shouldShowOnboarding()
    private val nowMillis get() = timeProvider.currentMillis()
    /**
     * Counts whole days from the first time the screen was rendered until now, truncated. For
     * example, 36 hours gives 1, and a missing timestamp gives 0.
     */
    private val daysSinceDecision: Int
        get() = preferences.promptSeenTimestamp
            ?.let { TimeUnit.MILLISECONDS.toDays(nowMillis - it).toInt() }
            ?: 0
    private val descriptionRes
        get() = if (isExpanded) StringIds.gdprDescriptionExpanded else StringIds.gdprDescriptionCollapsed

    override fun onResume() {
        // While a decision is still due, the decision buttons are left as rendered.
        if (promptShowResolver.shouldShowPrompt()) return
        if (preferences.isGdprApproved) view?.showAcceptButton(showOnboardingAtStart)
        else view?.setAcceptedState(showOnboardingAtStart)
    }

    override fun onAccept() {
        saveDecision(true)
        appTracker.track(GdprAcceptedEvent(daysSinceDecision))
        view?.showAcceptButton(showOnboardingAtStart)
    }

    override fun onReject() {
        saveDecision(false)
        appTracker.track(GdprRejectedEvent(daysSinceDecision))
        view?.setAcceptedState(showOnboardingAtStart)
    }

    override fun onToggleExpanded() {
        isExpanded = !isExpanded
        updateView()
    }

    override fun reset() {
    }

    override fun render(view: GdprViewActions) {
        this.view = view

        // Stores the first display time only once, so daysSinceDecision always counts from the
        // first render, not the latest one.
        saveDecisionTimestampIfMissing()
        updateView()
        view.setTitleRes(StringIds.gdprTitle)
    }

    private fun saveDecisionTimestampIfMissing() {
        if (preferences.promptSeenTimestamp == null) preferences.promptSeenTimestamp = nowMillis
    }

    /**
     * Stores the approval flag, the choice-made flag and the choice time, which are the three
     * values PromptShowResolver reads on the next resume.
     */
    private fun saveDecision(isAccepted: Boolean) {
        preferences.isGdprApproved = isAccepted
        preferences.setUserChoiceMade()
        preferences.userChoiceMadeTimestamp = timeProvider.currentMillis()

        cleverTapGdprDecisionUpdater.setMessagingConsent(isAccepted)
        lastUserPropertiesChangeTimestamp.saveCurrentTime()

        view?.hideDecisionButtons()
    }

    private fun updateView() {
        view?.apply {
            if (isExpanded) showExpanded() else showCollapsed()
            setDescriptionRes(descriptionRes)
        }
    }
}
