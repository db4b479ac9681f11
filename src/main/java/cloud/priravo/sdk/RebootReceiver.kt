/*
 * Handles boot and other broadcasts it receives. It does nothing when the shared state reports
 * disabled. Otherwise it starts the SDK on a boot action and clears the stored last location for
 * any intent, boot or not.
 */
package cloud.priravo.sdk

import cloud.priravo.ProxiSdk
import shared.PcShared
import javax.inject.Inject
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.preference.PreferenceManager

internal class RebootReceiver : BroadcastReceiver() {

  @Inject lateinit var pcShared: PcShared

  override fun onReceive(context: Context, intent: Intent) {
    // Injection has to run first, because the lateinit pcShared is read on the very next line.
    ProxiSdk.component(context.applicationContext as Application).inject(this)
    if (!pcShared.isEnabled()) return
    if (intent.isBootIntent()) {
      ProxiSdk.start(context)
    }
    // Forget the last known location
    PreferenceManager.getDefaultSharedPreferences(context.applicationContext)
      .edit()
      .putString("LAST_LOCATION", null)
      .commit()
  }

  private fun Intent.isBootIntent(): Boolean {
    // Accepts both the standard boot-completed action and the quick-boot power-on action string.
    return action == Intent.ACTION_BOOT_COMPLETED || action == "android.intent.action.QUICKBOOT_POWERON"
  }

}
