/*
 * Immutable sizing values and disk directory passed to each cache CacheFactory builds.
 */
package app.cache

import java.io.File

data class MemoryConfig(
        val minInMemorySizeKB: Long,
        val optimistic: Long,
        val maxDiskSizeKB: Long,
        val diskDirectory: File)
