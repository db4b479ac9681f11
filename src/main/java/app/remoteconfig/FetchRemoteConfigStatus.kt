/*
 * Outcome of a remote config fetch: not yet done, succeeded or failed.
 */
package app.remoteconfig

enum class FetchRemoteConfigStatus {
    NOT_FETCHED_YET,
    SUCCESS,
    FAILURE
}
