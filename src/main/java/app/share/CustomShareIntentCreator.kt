/*
 * Builds a share chooser intent with text and title. It first caches the image through
 * ShareImageFileProvider and attaches its content URI when that succeeds.
 */
package app.share

import android.content.ClipData
import android.content.Context
import android.content.Intent

class CustomShareIntentCreator(private val imageFileProvider: ShareImageFileProvider) {

  suspend fun createShareIntentWithThumbnailAndTitle(context: Context, text: String, title: String, imageUrl: String): Intent {
    val localImageUri = imageFileProvider.saveImage(context, imageUrl)

    val rawIntent = Intent()
    rawIntent.apply {
      action = Intent.ACTION_SEND
      putExtra(Intent.EXTRA_TEXT, text)
      putExtra(Intent.EXTRA_TITLE, title)
      // A failed or timed-out save gives null, which leaves a text-only share.
      localImageUri?.let {
        clipData = ClipData.newUri(context.contentResolver, title, it)
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
      }
      type = "text/plain"
    }

    val chooserIntent = Intent(Intent.ACTION_CHOOSER).apply {
      putExtra(Intent.EXTRA_INTENT, rawIntent)
      // The chooser gets its own clipData and read grant as well, so it can also read the image.
      localImageUri?.let {
        clipData = ClipData.newUri(context.contentResolver, title, it)
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
      }
    }
    return chooserIntent
  }


}
