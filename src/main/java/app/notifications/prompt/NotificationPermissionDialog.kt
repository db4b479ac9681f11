/*
 * Dialog card that asks the user to turn on notifications and acts on a view model's events.
 * Clicks go to NotificationPermissionViewModel, and its answers are observed here. A dismiss event
 * launches the system permission request and hides the card, a permission-request event opens app
 * settings, versionState toggles the allow button, and a navigation event closes the dialog. The
 * permission result goes back to the view model, and onResume lets it notice a change made in
 * settings.
 */
package app.notifications.prompt

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.databinding.ButtonCardBinding
import app.extensions.makeGone
import app.extensions.openAppSettings
import app.location.VersionChecker
import app.notification.NotificationPrivilegeGrantedInfoGetter
import app.resources2.DrawableIds
import app.resources2.ThemeIds
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import permissions.PermissionChecks

class NotificationPermissionDialog : DialogFragment() {

    @Inject
    lateinit var viewModel: NotificationPermissionViewModel

    @Inject
    lateinit var notificationPrivilegeDialogSeenInfoGetter: NotificationPrivilegeGrantedInfoGetter

    @Inject
    lateinit var versionValidator: VersionChecker

    private lateinit var viewHolder: NotificationPromptViewHolder

    /**
     * Reading this before createView assigns viewHolder throws
     * UninitializedPropertyAccessException.
     */
    private val viewHolderNotNull: NotificationPromptViewHolder get() = viewHolder

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment reaches STARTED.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {
        onPermissionResult(it)
    }

    override fun onAttach(context: Context) {
        // Injection comes first, so the injected fields are set before any later callback uses
        // them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * createView runs before observeViewModel because the observers read viewHolder, which
     * createView assigns.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext(), ThemeIds.dialogTheme)
            .setView(createView())
            .create()
            .also { observeViewModel() }

    override fun onResume() {
        super.onResume()
        // Lets the view model see notifications that were switched on while the user was in app
        // settings.
        viewModel.refreshOnResume()
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists only after onCreateDialog, so window setup lives here.
        configureWindow()
        viewModel.refreshVersionState()
    }

    private fun createView(): View {
        val binding = ButtonCardBinding.inflate(layoutInflater, null, false)
        viewHolder = NotificationPromptViewHolder(binding)
        setupClicks()
        return binding.root
    }

    private fun setupClicks() {
        with(viewHolderNotNull) {
            closeIcon.setOnClickListener(::onNotNowClicked)
            closeButton.setOnClickListener(::onCloseClicked)
            notificationButton.setOnClickListener(::onAllowClicked)
        }
    }

    private fun onNotNowClicked(view: View) {
        viewModel.onPrimaryAction()
    }

    private fun onCloseClicked(view: View) {
        viewModel.onPrimaryAction()
    }

    private fun onAllowClicked(view: View) {
        // Below Android 13 there is no runtime notification permission, so the only route is app
        // settings.
        if (versionValidator.isAtLeastAndroid13()) {
            // Example: the permission is denied but the stored flag is false, so openSettings is
            // false and the system request is launched. Only when both are true does the user go
            // to settings.
            val isPermissionAlreadyDenied =
                PermissionChecks.isPermissionDenied(requireActivity(), Manifest.permission.POST_NOTIFICATIONS) &&
                        notificationPrivilegeDialogSeenInfoGetter.isPrivilegeGranted()
            viewModel.requestNotifications(openSettings = isPermissionAlreadyDenied)
        } else {
            viewModel.requestNotifications(openSettings = true)
        }
    }

    private fun observeViewModel() {
        // The card is hidden, but the dialog stays open until a navigation event dismisses it.
        viewModel.dismissEvents.observe(this) {
            launchPermissionRequest()
            viewHolderNotNull.root.makeGone()
        }
        viewModel.permissionRequestEvents.observe(this) {
            requireActivity().openAppSettings()
        }
        viewModel.versionState.observe(this, viewHolderNotNull::setNotificationsEnabled)
        viewModel.navigationEvents.observe(this) { dismiss() }
    }

    /**
     * Only reached on the Android 13 branch of onAllowClicked, which is why InlinedApi is
     * suppressed.
     */
    @SuppressLint("InlinedApi")
    private fun launchPermissionRequest() {
        permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
    }

    private fun onPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            viewModel.onNotificationsEnabled()
        } else {
            viewModel.onNotificationsDeclined()
        }
    }

    private fun configureWindow() {
        // requireNotNull throws if the dialog or its window is missing; the width then fills the
        // screen while the height is kept.
        val window = requireNotNull(dialog?.window)
        window.setLayout(MATCH_PARENT, window.attributes.height)
        window.setBackgroundDrawableResource(DrawableIds.dialogBackground)
    }

    companion object {
        fun newInstance() = NotificationPermissionDialog()
    }
}
