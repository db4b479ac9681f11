/*
 * Base activity that checks the consent flow on every resume. It opens the GDPR screen when
 * PromptShowResolver asks for it, and otherwise opens onboarding when ShowOnboardingEvaluator asks
 * for it. The GDPR screen is started for a result, and an OK result whose SHOULD_SHOW_ONBOARDING
 * extra is true then opens onboarding. Both lateinit fields must be assigned before onResume runs.
 */
package gdpr.consent

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import app.onboarding.ShowOnboardingEvaluator
import org.fenvanix.screens.gdpr.GdprActivity
import org.fenvanix.screens.onboarding.OnboardingActivity
import ui.BaseActivity

abstract class GdprFlowActivity : BaseActivity() {

    lateinit var promptShowResolver: PromptShowResolver
    lateinit var showOnboardingEvaluator: ShowOnboardingEvaluator

    private val gdprLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        handleGdprResult(it)
    }

    override fun onResume() {
        super.onResume()

        when {
            promptShowResolver.shouldShowPrompt() -> showGdpr()
            showOnboardingEvaluator.shouldShowOnboarding() -> openOnboarding()
        }
    }

    private fun showGdpr() {
        gdprLauncher.launch(Intent(this, GdprActivity::class.java))
    }

    private fun openOnboarding() {
        OnboardingActivity.start(this)
    }

    private fun handleGdprResult(result: ActivityResult) {
        // A non-OK result, such as a cancelled screen, ends the flow without opening onboarding.
        if (result.resultCode != RESULT_OK) return

        val shouldShowOnboarding = result.data?.getBooleanExtra("SHOULD_SHOW_ONBOARDING", false) ?: false

        if (shouldShowOnboarding) openOnboarding()
    }
}
