/*
 * Deletes stored file data for a batch of URLs on the IO dispatcher, starting one concurrent async
 * task per URL and calling successBlock only after that URL's deleteData returns. Each call
 * launches its own parent job, which is kept in pendingJobs until it finishes; the list is
 * synchronized because the completion handler may run on another thread.
 */
package cleanup

import com.clevertap.android.sdk.utils.CtDefaultDispatchers
import com.clevertap.android.sdk.utils.DispatcherProvider
import com.clevertap.android.sdk.inapp.images.FileResourceProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

internal class FileCleanupStrategyCoroutine(
    val fileResourceProvider: FileResourceProvider,
    private val dispatchers: DispatcherProvider = CtDefaultDispatchers()
) : FileCleanupStrategy {

    private val pendingJobs = mutableListOf<Job>()

    override fun clearFileAssets(urls: List<String>, successBlock: (url: String) -> Unit) {
        val job = CoroutineScope(dispatchers.io()).launch {
            val deletions = urls.map { url ->
                async {
                    // If deleteData throws, successBlock is skipped for that URL and the failure
                    // cancels the sibling deletions through the parent job.
                    fileResourceProvider.deleteData(url)
                    successBlock(url)
                }
            }
            deletions.awaitAll()
        }
        // The job is added before the handler is registered because invokeOnCompletion runs the
        // handler at once on an already finished job, and the removal must then find the entry.
        synchronized(pendingJobs) { pendingJobs.add(job) }
        job.invokeOnCompletion { synchronized(pendingJobs) { pendingJobs.remove(job) } }
    }
}
