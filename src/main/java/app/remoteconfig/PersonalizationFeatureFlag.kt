/*
 * Reads the personalization flag from the repository on every call, without caching it.
 */
package app.remoteconfig

class PersonalizationFeatureFlag(
    private val repository: RemoteConfigRepository,
) {
    fun isPersonalizationEnabled() = repository.isPersonalizationFeatureEnabled()
}
