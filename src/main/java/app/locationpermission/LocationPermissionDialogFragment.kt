/*
 * Shows a dialog asking for background location access and passes each button press to
 * LocationPermissionViewModel. The view model answers with one-shot events, and the fragment turns
 * them into a system permission request, a dismiss or a cancel. Dagger fills the factory and the
 * version checker in onAttach, before anything reads viewModel. On Android Q and later the
 * system's answer decides the outcome. Below Q an empty request is launched and the result is
 * counted as granted.
 */
package app.locationpermission

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import app.databinding.ImageScrollBinding
import dagger.android.support.AndroidSupportInjection
import app.location.DialogSizer
import org.fenvanix.R
import app.location.VersionChecker as VersionValidator
import org.fenvanix.utils.extensions.assistedViewModel

class LocationPermissionDialogFragment : AppCompatDialogFragment() {

    // injected
    lateinit var viewModelFactory: LocationPermissionViewModel.LocationPermissionViewModelFactory
    lateinit var versionValidator: VersionValidator

    /**
     * Resolved lazily on first access, which is observeViewModel in onCreate, after onAttach has
     * injected viewModelFactory.
     */
    private val viewModel by assistedViewModel {
        viewModelFactory.create()
    }

    /**
     * Registered as a field initializer, before the fragment is created, as the Activity Result
     * API requires registration before the STARTED state.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        viewModel.onPermissionResult(isBackgroundLocationGranted(it))
    }

    // Lifecycle

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the injected fields are set before any later
        // lifecycle step reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // A back press or outside tap cancels the dialog, and so does the cancel button through
        // cancelEvents, so all of these are tracked as a not-now click.
        viewModel.onDialogDismissed()
    }

    // View

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The listeners are null here because the buttons exist only once the dialog is shown;
        // onResume attaches the real handlers.
        val builder = AlertDialog.Builder(requireContext())
            .setView(createView())
            .setPositiveButton(R.string.allow, null)
            .setNegativeButton(R.string.not_now, null)
        return builder.create()
    }

    override fun onResume() {
        super.onResume()
        // button listeners set here keep the dialog from closing on click
        val dialog = requireDialog() as AlertDialog
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener { viewModel.onAllowClicked() }
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener { viewModel.onCancelClicked() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeViewModel()
    }

    private fun observeViewModel() {
        // The fragment itself is the lifecycle owner, so these observers stay active from onCreate
        // until the fragment is destroyed.
        viewModel.requestPermissionEvents.observe(this) {
            permissionLauncher.launch(buildRequiredPermissions())
        }
        viewModel.dismissEvents.observe(this) {
            dismiss()
        }
        viewModel.cancelEvents.observe(this) {
            // cancel() rather than dismiss(), so onCancel runs and the not-now click gets tracked.
            requireDialog().cancel()
        }
    }

    // Permission handling

    private fun buildRequiredPermissions(): Array<String> {
        // From Q onward the array holds ACCESS_BACKGROUND_LOCATION; below Q it is empty.
        return if (versionValidator.isAtLeastAndroidQ()) {
            listOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION).toTypedArray()
        } else {
            emptyArray()
        }
    }

    private fun isBackgroundLocationGranted(permissionMap: Map<String, Boolean>): Boolean {
        return if (versionValidator.isAtLeastAndroidQ()) {
            // Only an explicit true passes; a missing key or a false value both count as denied.
            permissionMap[Manifest.permission.ACCESS_BACKGROUND_LOCATION] == true
        } else {
            // Hintergrund-Berechtigung wird nur ab Android Q abgefragt
            true
        }
    }

    // UI

    private fun createView(): View {
        val layout = ImageScrollBinding.inflate(LayoutInflater.from(requireActivity())).root
        DialogSizer.applyMinWidth(requireActivity(), layout)
        return layout
    }

    companion object {

        /**
         * Takes no arguments, because the dialog needs nothing beyond its injected dependencies.
         */
        fun create(): LocationPermissionDialogFragment {
            return LocationPermissionDialogFragment()
        }
    }
}
