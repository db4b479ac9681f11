/*
 * Shows a detail screen whose tappable views each forward to a NavigationPresenter open method,
 * and implements NavigationView so the presenter can call back with what to show: an activity, a
 * share chooser, an email intent, a web view, an external page or a deep link. The presenter and
 * intent factories arrive by field injection in onCreate, after the layout is set and before the
 * presenter renders; onDestroy resets the presenter. Other screens open it through the companion
 * start method.
 */
package org.fenvanix.screens.profile

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.annotation.StringRes
import app.databinding.DetailScreenBinding
import deeplink.DeepLinkActivityStarter
import email.EmailIntentFactory
import email.ShareIntentFactory
import app.extensions.getApplicationComponent
import app.extensions.startActivity
import gdpr.consent.GdprFlowActivity
import javax.inject.Inject
import app.navigation2.NavigationPresenter
import app.navigation2.NavigationView
import org.fenvanix.screens.user.ingredients.list.UserIngredientsListActivity
import org.fenvanix.screens.webview.WebViewActivity
import app.resources2.StringIds

class ProfileActivity : GdprFlowActivity(), NavigationView {

    private lateinit var binding: DetailScreenBinding

    @Inject
    lateinit var presenter: NavigationPresenter

    @Inject
    lateinit var shareIntentCreator: ShareIntentFactory

    @Inject
    lateinit var contactViaEmailIntentCreator: EmailIntentFactory

    @Inject
    lateinit var deeeplinkActivityStarter: DeepLinkActivityStarter

    override fun showHome() {
        // Starts whatever Intent the share factory builds from the current resources; the activity
        // adds nothing to it.
        startActivity(shareIntentCreator.createShareChooser(resources))
    }

    override fun showUserIngredients() = UserIngredientsListActivity.start(this)

    override fun showFeedback() {
        startActivity(contactViaEmailIntentCreator.createWriteToUsIntent(resources))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DetailScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must run before render: the presenter and factories are lateinit, so touching them
        // earlier throws UninitializedPropertyAccessException.
        injectDependencies()
        // The presenter receives this activity as its NavigationView and answers the open calls
        // below by calling the show methods.
        presenter.render(this)
        bindClickListeners(binding)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Paired with render in onCreate; onDestroy also runs on configuration changes, and the
        // next onCreate injects and renders again.
        presenter.reset()
    }

    /**
     * imageView alone acts locally by going back; every other view calls one presenter open
     * method.
     */
    private fun bindClickListeners(binding: DetailScreenBinding) {
        binding.noteText.setOnClickListener { onFirstItemClicked() }
        binding.titleText.setOnClickListener { onSecondItemClicked() }
        binding.statusText.setOnClickListener { onThirdItemClicked() }
        binding.valueText.setOnClickListener { onFourthItemClicked() }
        binding.actionText.setOnClickListener { onFifthItemClicked() }
        binding.footerText.setOnClickListener { onSixthItemClicked() }
        binding.labelText.setOnClickListener { onSeventhItemClicked() }
        binding.imageView.setOnClickListener { onBackButtonClicked() }
        binding.subtitleText.setOnClickListener { onEighthItemClicked() }
    }

    private fun injectDependencies() {
        // Builds a profile subcomponent with this activity as its context and injects the four
        // @Inject fields.
        getApplicationComponent()
            .profileComponentBuilder()
            .withContext(this)
            .build()
            .inject(this)
    }

    private fun onFirstItemClicked() = presenter.openDeeplink()

    private fun onSecondItemClicked() = presenter.openHistory()

    private fun onThirdItemClicked() = presenter.openNps()

    private fun onFourthItemClicked() = presenter.openHome()

    private fun onFifthItemClicked() = presenter.openSettings()

    private fun onSixthItemClicked() = presenter.openFeedback()

    private fun onSeventhItemClicked() = presenter.openProfile()

    private fun onBackButtonClicked() = onBackPressed()

    private fun onEighthItemClicked() = presenter.openIngredients()

    override fun showScreen(@StringRes resId: Int) {
        // The presenter passes a string resource id, which is resolved to its text here before it
        // goes to WebViewActivity.
        WebViewActivity.start(this, getString(resId))
    }

    override fun showUpdateDataEmail() {
        startActivity(contactViaEmailIntentCreator.createUpdateDataIntent(resources))
    }

    override fun showDeeplink(historyScreenDeeplink: String) {
        deeeplinkActivityStarter.start(this, historyScreenDeeplink)
    }

    override fun showSettings() {
        startActivity(
            Intent(Intent.ACTION_VIEW).apply {
                // The target comes from the externalPageUrl string resource and is opened with
                // ACTION_VIEW, so the system picks the handling app.
                data = Uri.parse(resources.getString(StringIds.externalPageUrl))
            }
        )
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(ProfileActivity::class)
        }
    }
}
