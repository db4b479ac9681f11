/*
 * Singleton tokens, each bound by its type parameter to one value type: ByteArray, File or Bitmap.
 */
package app.cache

import android.graphics.Bitmap
import java.io.File

sealed class CacheValueType<A> {
    object ByteArrayType : CacheValueType<ByteArray>()
    object FileType : CacheValueType<File>()
    object BitmapType : CacheValueType<Bitmap>()
}
