/*
 * Holds the latest fetch status as a StateFlow that starts at NOT_FETCHED_YET. The repository
 * writes the status when a fetch completes, and collectors observe each change.
 */
package app.remoteconfig

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class FetchRemoteConfigStatusManager {
    private val _status = MutableStateFlow(FetchRemoteConfigStatus.NOT_FETCHED_YET)
    /**
     * This is a read-only view, so setStatus is the only way to change the value. Setting the same
     * status twice emits nothing new.
     */
    val status: StateFlow<FetchRemoteConfigStatus> = _status.asStateFlow()

    fun setStatus(status: FetchRemoteConfigStatus) {
        this._status.update { status }
    }
}
