/*
 * Builds the three cache kinds, each with its own MemoryConfig: the first argument differs per
 * kind (15, 5 and 20 times 1024), while the heap-derived value, the 5 * 1024 disk figure and the
 * caller's directory are shared.
 */
package app.cache

import android.graphics.Bitmap
import java.io.File
import serialization.Serializer

class CacheFactory {

    companion object {

        fun createByteArrayCache(diskMemoryLocation: File, serializer: Serializer): Cache<ByteArray> {
            // in-memory budget derived from the maximum heap size
            val optimistic: Long = Runtime.getRuntime().maxMemory() / 32768
            // The heap-derived value is recomputed on every call; a maximum heap of 268,435,456
            // bytes gives 268435456 / 32768 = 8192.
            val memoryConfig = MemoryConfig(15 * 1024L, optimistic, 5 * 1024L, diskMemoryLocation)
            return ByteArrayCache(memoryConfig, serializer)
        }

        fun createSmallByteArrayCache(diskMemoryLocation: File, serializer: Serializer): Cache<ByteArray> {
            // in-memory budget derived from the maximum heap size
            val optimistic: Long = Runtime.getRuntime().maxMemory() / 32768
            val memoryConfig = MemoryConfig(5 * 1024L, optimistic, 5 * 1024L, diskMemoryLocation)
            return SmallByteArrayCache(memoryConfig, serializer)
        }

        fun createBitmapCache(diskMemoryLocation: File, serializer: Serializer): Cache<Bitmap> {
            // in-memory budget derived from the maximum heap size
            val optimistic: Long = Runtime.getRuntime().maxMemory() / 32768
            val memoryConfig = MemoryConfig(20 * 1024L, optimistic, 5 * 1024L, diskMemoryLocation)
            return BitmapCache(memoryConfig, serializer)
        }
    }
}
