/*
 * Contract for querying whether personalization has been started.
 */
package personalization

interface PersonalizationStatus {
	fun isPersonalizationStarted(): Boolean
}
