/*
 * Shows an instruction screen whose only output is the activity result it sets for its caller.
 * Clicks on imageOne and textSix are forwarded to the injected view model. The activity finishes
 * only when one of the view model's live events fires: a dismiss event sets RESULT_OK and a next
 * step event sets RESULT_CANCELED.
 */
package org.fenvanix.screens.product.encourage.instruction

import android.content.Context
import android.content.Intent
import android.os.Bundle
import gdpr.consent.GdprFlowActivity
import app.databinding.ScrollFormBinding
import dagger.android.AndroidInjection
import javax.inject.Inject
import app.photos.instruction.AddProductPhotosInstructionViewModel

class AddProductPhotosInstructionActivity : GdprFlowActivity() {

    @Inject
    lateinit var viewModel: AddProductPhotosInstructionViewModel

    private lateinit var binding: ScrollFormBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first, so viewModel is set before the listeners and observers below touch
        // it.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        binding = ScrollFormBinding.inflate(layoutInflater).apply { setContentView(root) }
        bindListeners()
        observeResults()
    }

    private fun bindListeners() = with(binding) {
        imageOne.setOnClickListener { viewModel.onNextStep() }
        textSix.setOnClickListener { viewModel.onDismiss() }
    }

    private fun observeResults() {
        // Observing with the activity as lifecycle owner means events are delivered only while the
        // screen is active.
        viewModel.dismissEventsLive.observe(this) {
            setResult(RESULT_OK)
            finish()
        }
        viewModel.nextStepEventsLive.observe(this) {
            setResult(RESULT_CANCELED)
            finish()
        }
    }

    companion object {
        /**
         * Callers need to launch this for a result, since the outcome is reported only through
         * setResult.
         */
        fun createIntent(context: Context) = Intent(context, AddProductPhotosInstructionActivity::class.java)
    }

}
