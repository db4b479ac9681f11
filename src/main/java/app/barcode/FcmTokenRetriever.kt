/*
 * Compares each submitted code with a fixed constant and, on a match, requests the Firebase
 * messaging token; only a successful task copies it to the clipboard, and failures are ignored.
 */
package app.barcode

import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging

class FcmTokenRetriever(
  private val clipboardManagerWrapper: ClipboardWrapper,
  private val firebaseMessaging: FirebaseMessaging
) {
  companion object {
    private const val HIDDEN_CODE = "0000432201"
  }

  private fun requestToken() {
    firebaseMessaging.token.addOnCompleteListener(::onTokenComplete)
  }

  private fun onTokenComplete(task: Task<String>) {
    if (task.isSuccessful) {
      clipboardManagerWrapper.copyText("firebase token", task.result)
    }
  }

  fun onCodeTyped(typedCode: String) {
    if (typedCode == HIDDEN_CODE) {
      requestToken()
    }
  }
}
