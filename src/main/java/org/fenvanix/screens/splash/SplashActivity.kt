/*
 * Shows the system splash screen at launch and keeps it drawn for as long as the view model's
 * shouldShowAd returns true. Onward control is left to the view model's LiveData. A navigation
 * emission opens MainActivity and finishes this activity, while a splashAdUrl emission replaces
 * the content with a Compose SplashScreen built from that value.
 */
package org.fenvanix.screens.splash

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import app.splash.SplashScreen
import app.splash.SplashViewModel
import app.viewmodel.ActivityFactoryLambda
import dagger.android.AndroidInjection
import org.fenvanix.screens.main.MainActivity
import ui.BaseActivity

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseActivity() {

    private val viewModel by viewModels<SplashViewModel>(factoryProducer = ActivityFactoryLambda(this))

    private fun setupSplashScreen() {
        val splashScreen = installSplashScreen()
        // The splash library checks this condition repeatedly, and the system splash stays up
        // until it returns false.
        splashScreen.setKeepOnScreenCondition { shouldKeepOnScreen() }
    }

    private fun shouldKeepOnScreen(): Boolean {
        return viewModel.shouldShowAd()
    }

    private fun subscribeToObservers() {
        viewModel.navigation.observe(this) {
            MainActivity.start(this@SplashActivity)
            finish()
        }

        viewModel.splashAdUrl.observe(this) {
            setContent { SplashScreen(it) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        // The androidx splash library requires installSplashScreen to be called before
        // super.onCreate, and dagger-android expects injection to come first.
        setupSplashScreen()
        super.onCreate(savedInstanceState)

        // Observers are registered before onCreated, so both streams already have listeners when
        // the view model starts.
        subscribeToObservers()
        viewModel.onCreated()
    }
}
