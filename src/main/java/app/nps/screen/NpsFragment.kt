/*
 * Shows one action button that opens a share chooser and moves to the next step once the chooser
 * returns. Clicks go to NpsPresenter, which calls back into this fragment through NpsView. The
 * chooser's result comes back in onActivityResult, goes through the presenter again, and ends in
 * NpsScoreListener.onSkip.
 */
package app.nps.screen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.TextButtonBinding
import app.extensions.getApplicationComponent
import app.resources2.StringIds
import utils.BaseFragment
import email.ShareIntentFactory
import listeners.ListenerProvider
import nps.NpsCompleteListener
import nps.NpsDismissListener
import nps.NpsScoreListener
import nps.NpsInputListener as ToolbarActionManager

class NpsFragment : BaseFragment(), NpsView, NpsDismissListener, NpsCompleteListener {

    companion object {
        fun create() = NpsFragment()
    }

    lateinit var presenter: NpsPresenter
    lateinit var shareIntentCreator: ShareIntentFactory
    /**
     * Set in onAttach, before any view callback, so later onSkip calls find it initialised.
     */
    private lateinit var onNextNpsClickListener: NpsScoreListener
    private var binding: TextButtonBinding? = null
    /**
     * Throws when used outside the onCreateView to onDestroyView window, where binding is null.
     */
    private val requireBinding get() = requireNotNull(binding)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        resolveListener()
    }

    private fun resolveListener() {
        onNextNpsClickListener = ListenerProvider.getListenerOrThrow(this, NpsScoreListener::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TextButtonBinding
            .inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Must run before attachView, because presenter is lateinit and reading it unset throws.
        injectDependencies()
        presenter.attachView(this)
        requireBinding.actionButton.setOnClickListener { presenter.onShareClicked() }
        (activity as ToolbarActionManager).onScore(StringIds.npsToolbarTitle)
    }

    private fun injectDependencies() {
        getApplicationComponent().screenComponent().inject(this)
    }

    override fun onRetry() {
        onNextNpsClickListener.onSkip()
    }

    override fun openShareIntent() {
        startActivityForResult(
            shareIntentCreator.createShareChooser(resources),
            9832
        )
    }

    override fun onComplete() {
        openShareIntent()
    }

    override fun navigateToNextNps() {
        onNextNpsClickListener.onSkip()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Any result code, including cancellation, advances to the next step.
            9832 -> presenter.onNextNpsClicked()
        }
    }
}
