/*
 * Shows a location permission prompt whose buttons only forward clicks to
 * LocationPermissionViewModel. The ViewModel answers through events that this fragment observes:
 * Allow leads to the system permission request, and its result leads to dismissal and possibly a
 * follow-up background-location dialog. Cancel leads to cancel(), which comes back through
 * onCancel. Injection in onAttach must come before the ViewModel is first accessed in onCreate,
 * because the factory reads the injected viewModelFactory.
 */
package app.location

import android.Manifest.permission.ACCESS_BACKGROUND_LOCATION
import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.databinding.ImageScrollBinding
import app.locationpermission.LocationPermissionDialogFragment
import app.resources2.StringIds
import helpers.RequiredPermissions
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import app.location.VersionChecker as VersionValidator

/**
 * Dialog suggesting user giving location permissions to the app.
 */
internal class LocationPermissionDialog : AppCompatDialogFragment() {

    /**
     * Set by AndroidSupportInjection in onAttach. Reading it earlier throws.
     */
    @Inject
    lateinit var versionValidator: VersionValidator

    /**
     * Read only when the ViewModel is first created, which happens after onAttach has injected it.
     */
    @Inject
    lateinit var viewModelFactory: LocationPermissionViewModel.Factory

    /**
     * Created lazily on first access. The factory producer runs at that point, not when the
     * fragment is constructed.
     */
    private val viewModel: LocationPermissionViewModel by viewModels(
            factoryProducer = { DialogViewModelFactoryProvider(this, this)() }
    )

    /**
     * Registered as a field initializer, so registration happens before the fragment is created,
     * as the Activity Result API requires. The callback receives a map from each permission name
     * to whether it was granted.
     */
    private val permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
    ) {
        onPermissionsResult(it)
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the fields are set before any later lifecycle
        // callback can use them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * With null listeners, the buttons get their real listeners in onResume. Those listeners do
     * not close the dialog on their own, so the dialog stays open until the ViewModel posts a
     * dismiss or cancel event.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog =
            AlertDialog.Builder(requireActivity())
                    .setView(createDialogView())
                    .setPositiveButton(StringIds.allow, null) // set null to override listener later
                    .setNegativeButton(StringIds.cancel, null)
                    .create()

    /**
     * Also runs for back presses and outside touches. Every cancel path is therefore tracked in
     * one place.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Also reached when the negative button cancels the dialog.
        viewModel.onDialogCancelled()
    }

    override fun onResume() {
        // The dialog is shown in onStart, so its buttons exist by now. The listeners are set again
        // on every resume.
        super.onResume()
        (requireDialog() as AlertDialog).let {
            it.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(::onPositiveButtonClicked)
            it.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(::onNegativeButtonClicked)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The observers use this fragment as lifecycle owner, so events are delivered only while
        // it is active.
        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.permissionRequestEvent.observe(this) {
            requestLocationPermissions()
        }
        viewModel.dismissEvent.observe(this) {
            dismiss()
        }
        viewModel.cancelEvent.observe(this) {
            requireDialog().cancel()
        }
        viewModel.backgroundLocationDialogEvent.observe(this) {
            // The follow-up dialog goes on the activity's fragment manager, so it does not depend
            // on this dialog, which has just been dismissed.
            LocationPermissionDialogFragment.create()
                    .show(requireActivity().supportFragmentManager, "backgroundLocationDialog")
        }
    }

    private fun requestLocationPermissions() {
        permissionLauncher.launch(RequiredPermissions.locationPermissions())
    }

    /**
     * From Android 11 on, a missing key counts as denied. For example, a map without
     * ACCESS_BACKGROUND_LOCATION gives false.
     */
    private fun isBackgroundLocationGranted(permissionsGrantedMap: Map<String, Boolean>): Boolean =
        if (versionValidator.isAtLeastAndroid11()) {
            permissionsGrantedMap[ACCESS_BACKGROUND_LOCATION] ?: false
        } else {
            // Background location is treated as granted below this version.
            true
        }

    /**
     * Both permissions are required, and a missing key counts as false. For example, coarse true
     * and fine false gives false.
     */
    private fun isCoarseAndFineGranted(permissionsGrantedMap: Map<String, Boolean>) =
            (permissionsGrantedMap[ACCESS_COARSE_LOCATION] ?: false) && (permissionsGrantedMap[ACCESS_FINE_LOCATION] ?: false)

    private fun onPermissionsResult(permissionsGrantedMap: Map<String, Boolean>) {
        viewModel.onPermissionsResult(
            isCoarseAndFineGranted(permissionsGrantedMap),
            isBackgroundLocationGranted(permissionsGrantedMap)
        )
    }

    /**
     * The View parameter is unused. It exists only so the method reference fits
     * View.OnClickListener.
     */
    private fun onPositiveButtonClicked(@Suppress("UNUSED_PARAMETER") v: View) {
        viewModel.onGrantClicked()
    }

    private fun onNegativeButtonClicked(@Suppress("UNUSED_PARAMETER") v: View) {
        viewModel.onCancelClicked()
    }

    private fun createDialogView(): View {
        // The layout is inflated without a parent. The minimum width is applied before the view is
        // passed to the builder.
        val view = ImageScrollBinding.inflate(LayoutInflater.from(requireActivity())).root
        DialogSizer.applyMinWidth(requireActivity(), view)
        return view
    }

    /**
     * A function object that viewModels calls as its factoryProducer. It holds this dialog so that
     * the injected factory is read only when the ViewModel is built.
     */
    private class DialogViewModelFactoryProvider(
        private val fragment: Fragment,
        private val dialog: LocationPermissionDialog
    ) : () -> ViewModelProvider.Factory {
        override fun invoke(): ViewModelProvider.Factory =
                AssistedViewModelFactory(fragment, fragment.arguments, dialog)

        private class AssistedViewModelFactory(
            fragment: Fragment,
            bundle: Bundle?,
            private val dialog: LocationPermissionDialog
        ) : AbstractSavedStateViewModelFactory(fragment, bundle) {
            // Ignores the key, class and SavedStateHandle, and casts the injected factory's result
            // to the requested type.
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
                    dialog.viewModelFactory.create() as T
        }
    }

    companion object {
        /**
         * Sets no arguments, so the bundle handed to AssistedViewModelFactory is null.
         */
        fun newInstance(): LocationPermissionDialog {
            return LocationPermissionDialog()
        }
    }
}
