/*
 * Downloads an image with Coil, writes it as a JPEG into the app cache on the given dispatcher,
 * and returns a FileProvider content URI for it. It returns null on load failure, write error or
 * timeout. The load and write share one 2 second budget.
 */
package app.share

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import androidx.core.content.FileProvider
import app.crashlytics.ExceptionLogger
import org.fenvanix.R
import coil.Coil
import coil.request.ImageRequest
import coil.request.SuccessResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class ShareImageFileProvider(
  private val dispatcher: CoroutineDispatcher,
  private val exceptionLogger: ExceptionLogger,
  private val resources: Resources,
) {
  companion object {}

  suspend fun saveImage(context: Context, imageUrl: String): Uri? = withTimeoutOrNull(2000L) {
    val loader = Coil.imageLoader(context)
    val request = ImageRequest.Builder(context)
      .data(imageUrl)
      .build()

    // Any non-success result, such as a failed load, yields null.
    when (val result = loader.execute(request)) {
      is SuccessResult -> {
        val bitmap = (result.drawable as BitmapDrawable).bitmap
        // The fixed name means each call overwrites the file from the previous share.
        val interiorImage = File(context.cacheDir, "shared_image.jpg")
        withContext(dispatcher) {
          try {
            // Write the bitmap to the interior image file
            FileOutputStream(interiorImage).use {
              // Quality 80 on the JPEG scale of 0 to 100.
              bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it)
            }
            // The authority must match a provider declared in the manifest, otherwise
            // getUriForFile throws.
            val authority = resources.getString(R.string.share_file_provider_authority)
            FileProvider.getUriForFile(context, authority, interiorImage)
          } catch (e: IOException) {
            exceptionLogger.log(e)
            null
          }
        }
      }

      else -> {
        null
      }
    }
  }
}
