package org.fenvanix.screens.onboarding

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import app.databinding.ComposeViewBinding
import app.onboarding.OnboardingViewModel
import app.onboarding.OnboardingViewWithAnimation
import app.ui.typography.ContentSurface
import dagger.android.AndroidInjection
import javax.inject.Inject
import onboarding.OnboardingNavigationEvent
import ui.BaseActivity

/**
 * Activity responsible for hosting the onboarding flow.
 *
 * It displays the onboarding UI based on the current [OnboardingNavigationEvent],
 * observes screen state changes from the [OnboardingViewModel],
 * and handles post-notification permission requests with the Android framework.
 *
 * When the view model emits a finish event, [finish] is called to close the activity.
 *
 * This activity uses [registerForActivityResult] to handle the Android 13+ notification permission.
 */
class OnboardingActivity : BaseActivity() {

    companion object {
        /**
         * Launches the onboarding Activity
         * @param context: The context to start the activity on
         */
        fun start(context: Context) {
            // No flags are added, so the activity starts in the caller's task with default launch
            // behavior.
            Intent(context, OnboardingActivity::class.java).also {
                context.startActivity(it)
            }
        }
    }

    /**
     * The main, single-view layer for the onboarding screen.
     *
     * This view's content is updated each time the [OnboardingViewModel.screenState]
     * is updated.
     */
    private lateinit var binding: ComposeViewBinding

    /**
     * Activity result launcher used to request the POST_NOTIFICATIONS permission.
     * The result triggers the matching view model action.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        viewModel.run {
            if (isGranted) {
                onAllowNotifications()
            } else {
                onDenyNotifications()
            }
        }
    }

    /**
     * The viewModel responsible for the screen's state
     * and for broadcasting state events to its subscribers.
     */
    @Inject
    lateinit var viewModel: OnboardingViewModel

    /**
     * Injects the dependencies, inflates the layout and starts
     * observing the [OnboardingViewModel].
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first because viewModel is lateinit and is read by observeViewModel and
        // by the permission callback; reading it before this assignment would throw.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // The binding must exist before observeViewModel, since every screen state is rendered
        // into binding.composeView.
        binding = ComposeViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        observeViewModel()
    }

    /**
     * Launches the request to the user for notifications permission
     * by sending it through [permissionLauncher]
     */
    @SuppressLint("InlinedApi")
    private fun launchPermissionRequest() {
        // The lint suppression covers referencing a constant added in Android 13 from code that
        // may also run on earlier API levels.
        permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
    }

    /**
     * Updates the content of the view of the current screen
     * based on the parameter [screenState].
     *
     * The function sets the root composable of the screen
     * that wraps the onboarding view.
     *
     * @param screenState: A value of type [OnboardingNavigationEvent]
     * containing the current screen-state data.
     */
    private fun setOnboardingScreen(screenState: OnboardingNavigationEvent) {
        // Each emitted screen state replaces the whole composition, and both click handlers are
        // bound to the current viewModel instance.
        binding.composeView.setContent {
            ContentSurface {
                OnboardingViewWithAnimation(
                    onboardingNavigationEvent = screenState,
                    onNotNowButtonClick = viewModel::onSkipClicked,
                    onNextButtonClick = viewModel::onNotificationButtonClicked
                )
            }
        }
    }

    /**
     * Observes changes in the [OnboardingViewModel]'s [OnboardingViewModel.screenState] LiveData
     * and updates the UI accordingly by calling [setOnboardingScreen].
     *
     * This also finishes the activity on a finish event and requests
     * the notification permission on a permission event.
     *
     * This method is called once during [onCreate] method.
     */
    private fun observeViewModel() {
        // The observers are tied to this activity's lifecycle, so they are removed when it is
        // destroyed, and a recreated activity registers new ones on its next onCreate.
        viewModel.screenState.observe(this@OnboardingActivity, ::setOnboardingScreen)
        viewModel.finishEvents.observe(this@OnboardingActivity) {
            finish()
        }
        viewModel.notificationPermissionEvents.observe(this@OnboardingActivity) {
            launchPermissionRequest()
        }
    }

    /**
     * Disables the Back button for this Activity.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() = Unit
}
