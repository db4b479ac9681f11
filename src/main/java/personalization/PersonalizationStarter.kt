/*
 * Contract for beginning personalization; nothing is returned to the caller.
 */
package personalization

interface PersonalizationStarter {
	fun startPersonalization()
}
