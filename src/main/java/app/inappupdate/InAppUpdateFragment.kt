/*
 * Hosts the in-app update flow by forwarding lifecycle and saved-state callbacks to the injected
 * presenter and carrying out its commands. It starts the Play update flow through an
 * activity-result launcher and feeds the flow's result back to the presenter as an accept or a
 * cancel. It shows an indefinite restart snackbar once a download finishes and finishes the
 * activity when told to.
 */
package app.inappupdate

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import app.resources2.StringIds
import app.resources.ViewIds
import app.update.AppUpdateInfoWithType
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import utils.BaseFragment
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

internal class InAppUpdateFragment : BaseFragment(), UpdateView {

	@Inject
	lateinit var presenter: UpdatePresenter

	@Inject
	lateinit var appUpdateManager: AppUpdateManager

	private var snackbar: Snackbar? = null
	private lateinit var appUpdateLauncher: ActivityResultLauncher<IntentSenderRequest>

	override fun onAttach(context: Context) {
		// Injection comes before super.onAttach so that presenter is set before onCreate uses it.
		AndroidSupportInjection.inject(this)
		super.onAttach(context)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// Restoring before render marks the screen as not first-loaded, so the update check is not
		// run again after recreation.
		savedInstanceState?.let { bundle -> presenter.restoreState(bundle) }

		presenter.render(this)

		// The launcher is registered in onCreate because it must exist before the fragment starts,
		// and startUpdateFlow needs it initialised.
		appUpdateLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
			handleUpdateResult(result)
		}
	}

	override fun onDestroy() {
		super.onDestroy()
		presenter.reset()
	}

	override fun onPause() {
		super.onPause()
		presenter.onPause()
	}

	override fun onResume() {
		super.onResume()
		presenter.onResume()
	}

	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		presenter.onSaveInstanceState(outState)
	}

	override fun showSnackbar() {
		// Keeps a second snackbar from stacking over one that is already visible.
		if (snackbar?.isShown == true) return
		snackbar = Snackbar.make(
			requireActivity().findViewById<View>(ViewIds.snackbarContainer),
			StringIds.updateDownloaded,
			Snackbar.LENGTH_INDEFINITE,
		).setAction(StringIds.restart) {
			presenter.onRestartClicked()
		}.also { it.show() }
	}

	private fun handleUpdateResult(result: ActivityResult) {
		// Any other result code is ignored.
		when (result.resultCode) {
			Activity.RESULT_OK -> presenter.onUpdateAccepted()
			Activity.RESULT_CANCELED -> presenter.onUpdateCancelled()
		}
	}

	override fun completeUpdate() {
		appUpdateManager.completeUpdate()
		// Dropping the reference lets a later showSnackbar build a new bar.
		snackbar = null
	}

	override fun startUpdateFlow(info: AppUpdateInfoWithType) {
		appUpdateManager.startUpdateFlowForResult(
			info.appUpdateInfo,
			appUpdateLauncher,
			AppUpdateOptions.newBuilder(info.appUpdateType.value).build(),
		)
	}

	override fun closeScreen() {
		requireActivity().finish()
	}
}
