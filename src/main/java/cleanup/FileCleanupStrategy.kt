/*
 * Contract for clearing file assets for a list of URLs, with a per-URL callback.
 */
package cleanup

interface FileCleanupStrategy {
    fun clearFileAssets(
        urls: List<String>,
        successBlock: (url: String) -> Unit,
    )
}
