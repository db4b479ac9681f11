/*
 * Hosts a feedback form driven by FeedbackPresenter: the activity forwards text edits, submit,
 * close, back and keyboard-visibility changes to the presenter, which calls back to show loading,
 * form, success or sentiment states. The rating and the from-rate-us flag travel as Intent extras,
 * are read into FeedbackInitData and handed to the injected component. Presenter state is saved
 * into and restored from the instance Bundle, and the presenter is reset on destroy.
 */
package org.fenvanix.screens.rateus.feedback

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.DrawableRes
import app.databinding.ToolbarScrollBinding2
import app.extensions.addAfterTextChangedListener
import app.extensions.getApplicationComponent
import app.extensions.setTextAndMoveCursorToEnd
import app.extensions.showToast
import feedback.FeedbackInitData
import feedback.FeedbackPresenter
import feedback.FeedbackView
import feedback.FeedbackViewHolder
import gdpr.consent.GdprFlowActivity
import javax.inject.Inject
import app.ui.keyboard.addKeyboardVisibilityChangedListener
import app.ui.keyboard.hideKeyboard
import app.resources2.StringIds

class FeedbackActivity : GdprFlowActivity(), FeedbackView {
    @Inject
    lateinit var presenter: FeedbackPresenter

    /**
     * Recomputed from the Intent on each access; a missing extra yields rating 0 and fromRateUs
     * false. The keys must match those written in createIntent.
     */
    private val feedbackArgs
        get() = FeedbackInitData(
            intent.getIntExtra(RATING_CODE, 0),
            intent.getBooleanExtra(FROM_RATE_US_KEY, false)
        )

    private lateinit var binding: ToolbarScrollBinding2
    private lateinit var viewHolder: FeedbackViewHolder

    private fun bindListeners() {
        viewHolder.sendButton.setOnClickListener { onRatingSubmitClicked() }

        viewHolder.opinionEditText.addAfterTextChangedListener {
            presenter.onOpinionChanged(it)
        }

        viewHolder.closeSuccessButton.setOnClickListener { onNotNowClicked() }

        // Each keyboard visibility change is passed straight to presenter.onSentimentSelected.
        binding.contentLayout.addKeyboardVisibilityChangedListener(
            { presenter.onSentimentSelected(it) }
        )
    }

    private fun onRatingSubmitClicked() = presenter.onSubmitClicked()

    private fun onNotNowClicked() = presenter.onCloseClicked()

    private fun setupToolbar() {
        binding.toolbar.run {
            setOnBackClickListener { onBackPressed() }
            setAction(StringIds.sendActionLabel) { presenter.onSubmitClicked() }
        }
    }

    companion object {
        private const val RATING_CODE = "rating"
        private const val FROM_RATE_US_KEY = "from_rate_us"

        /**
         * Private, so callers go through start, which always supplies both extras read back by
         * feedbackArgs.
         */
        private fun createIntent(
            context: Context,
            rating: Int,
            fromRateUs: Boolean
        ) = Intent(context, FeedbackActivity::class.java).apply {
            putExtra(RATING_CODE, rating)
            putExtra(FROM_RATE_US_KEY, fromRateUs)
        }

        fun start(
            context: Context,
            rating: Int,
            fromRateUs: Boolean
        ) = context.startActivity(createIntent(context, rating, fromRateUs))
    }

    private fun injectDependencies() {
        getApplicationComponent()
            .feedbackComponentBuilder()
            .initData(feedbackArgs)
            .build()
            .inject(this)
    }

    override fun showOpinionText(name: String) {
        viewHolder.opinionEditText.setTextAndMoveCursorToEnd(name)
    }

    override fun showLoading() {
        hideKeyboard()
        // The toolbar action stays hidden during loading until showFormState shows it again.
        binding.toolbar.hideAction()
        viewHolder.showProgress()
    }

    override fun closeForm() = finish()

    override fun showFormState() {
        binding.toolbar.showAction()
        viewHolder.showFormContainer()
    }

    override fun showSuccessState() {
        hideKeyboard()
        binding.toolbar.hideAction()
        viewHolder.closeSuccessButton.setText(StringIds.closeButtonLabel)
        // A blank opinion, for example empty or only spaces, selects the without-opinion texts and
        // rewires toolbar back to finish(), which bypasses onBackPressed and so
        // presenter.onContinueClicked.
        if (viewHolder.opinionEditText.text.isBlank()) {
            viewHolder.successMessage.setText(StringIds.successMessageWithoutOpinion)
            viewHolder.successHeader.setText(StringIds.successHeaderWithoutOpinion)
            binding.toolbar.setOnBackClickListener { finish() }
        } else {
            viewHolder.successMessage.setText(StringIds.successMessageWithOpinion)
            viewHolder.successHeader.setText(StringIds.successHeaderWithOpinion)
        }
        viewHolder.showSuccessLayout()
    }

    /**
     * Shows the feedback toast and nothing else.
     */
    override fun hideLoading() = showToast(StringIds.feedbackToastMessage)

    override fun showSentiment(@DrawableRes resId: Int) {
        binding.scrollView.setBackgroundResource(resId)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after super handles back, so the presenter hears of each back press that reaches
        // this method, from the system or the toolbar listener.
        presenter.onContinueClicked()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ToolbarScrollBinding2.inflate(layoutInflater)
        setContentView(binding.root)
        // Created before injection and render, since presenter callbacks such as showOpinionText
        // use it.
        viewHolder = FeedbackViewHolder(binding)
        injectDependencies()
        // Restoring before render lets the first render reflect saved state; on a fresh start the
        // Bundle is null and nothing is restored.
        savedInstanceState?.let(presenter::restoreState)
        presenter.render(this)
        setupToolbar()
        bindListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.reset()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Presenter state goes into the same Bundle that onCreate later passes to restoreState.
        presenter.onSaveInstanceState(outState)
    }
}
