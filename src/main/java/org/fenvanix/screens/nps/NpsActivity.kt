/*
 * Runs a survey flow inside one fragment container, with an injected presenter choosing which
 * screen to show through the view callbacks (intro, rating question, thanks, error toast, close).
 * Score events from the fragments go to the presenter, and a chosen score also adds a toolbar
 * action that completes the current fragment. onCreate has a fixed order: inflate and set the
 * layout, inject, restore state, then render. onDestroy resets the presenter.
 */
package org.fenvanix.screens.nps

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.Fragment
import app.databinding.ToolbarContainerBinding
import app.extensions.getApplicationComponent
import app.extensions.showToast
import gdpr.consent.GdprFlowActivity
import nps3.NpsFragment
import javax.inject.Inject
import nps.NpsInputListener
import nps.NpsPresenter
import nps.NpsScoreListener
import nps.NpsView
import nps.NpsDismissListener as OnBackButtonListener
import nps.NpsCompleteListener as OnToolbarActionListener
import org.fenvanix.screens.rateus.feedback.FeedbackActivity
import app.nps.NpsRatingFragment
import org.fenvanix.R
import app.nps.screen.NpsFragment as NpsThanksFragment

class NpsActivity : GdprFlowActivity(), NpsView, NpsScoreListener, NpsInputListener {

    @Inject lateinit var presenter: NpsPresenter
    lateinit var binding: ToolbarContainerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ToolbarContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        injectDependencies()
        binding.toolbar.setOnBackClickListener { onBackPressed() }
        // State is restored only when a saved bundle exists, so a first launch goes straight to
        // render; this must follow injection because presenter is lateinit.
        savedInstanceState?.let { presenter.onCreate(it) }
        presenter.render(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.reset()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
            when (item.itemId) {
                // Calls the base class's back handling directly rather than this class's
                // onBackPressed, so the fragment's onRetry is not triggered from the home button.
                android.R.id.home -> super.onBackPressed().let { super.onOptionsItemSelected(item) }
                else -> super.onOptionsItemSelected(item)
            }

    override fun showIntro() {
        showFragment(NpsFragment.create())
    }

    override fun close() {
        finish()
    }

    override fun showQuestion() {
        showFragment(NpsRatingFragment.newInstance())
    }

    override fun showThanks() {
        showFragment(NpsThanksFragment.create())
    }

    override fun showError() {
        showToast(R.string.generic_error)
    }

    override fun highlightScore(score: Int) {
        FeedbackActivity.start(this, score, false)
    }

    override fun onScoreChanged(score: Int) {
        presenter.onScoreSelected(score)
    }

    override fun onScore(score: Int) {
        binding.toolbar.apply {
            // The fragment is looked up when the action is clicked, not when it is set, so
            // whichever fragment is showing at that moment must implement the complete listener or
            // the cast throws.
            setActionItem(score) { (supportFragmentManager.findFragmentById(R.id.fragmentContainer) as OnToolbarActionListener).onComplete() }
            show()
        }
    }

    override fun onClose() {
        binding.toolbar.close()
    }

    override fun onSubmit() {
        presenter.onResume()
    }

    override fun onSkip() {
        presenter.onPause()
    }

    override fun onBackPressed() {
        // After default back handling, whatever fragment is then in the container must implement
        // the dismiss listener for the cast to succeed.
        super.onBackPressed()
        (supportFragmentManager.findFragmentById(R.id.fragmentContainer) as OnBackButtonListener).onRetry()
    }

    private fun injectDependencies() {
        getApplicationComponent().presenterComponent().inject(this)
    }

    private fun showFragment(fragment: Fragment) {
        // Committing after state is saved throws IllegalStateException, so in that case, or once
        // destroyed, the request is dropped and no fragment is shown.
        if (isDestroyed || supportFragmentManager.isStateSaved) return
        supportFragmentManager.beginTransaction().replace(R.id.fragmentContainer, fragment).commit()
    }

    companion object Launcher {
        fun start(context: Context) {
            context.startActivity(Intent(context, NpsActivity::class.java))
        }
    }
}
