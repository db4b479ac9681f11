/*
 * Persists personalization progress through the field preferences and implements the finishable,
 * starter and status contracts on top of them. Reads of both flags pass false as the default.
 * Starting stores the current session number and then sets the started flag.
 */
package personalization

import app.version.BuildNumberProvider

class PersonalizationPreferences(
	private val fields: PersonalizationFields,
	private val numberOfSessionsProvider: BuildNumberProvider
) : PersonalizationFinishable, PersonalizationStarter, PersonalizationStatus {

	override fun isPersonalizationStarted(): Boolean {
		return fields.personalizationStarted.get(DEFAULT_PERSONALIZATION_STARTED)
	}

	override fun setPersonalizationFinished(value: Boolean) {
		fields.personalizationFinished.set(value)
	}

	override fun isPersonalizationFinished(): Boolean {
        return fields.personalizationFinished.get(DEFAULT_PERSONALIZATION_FINISHED)
    }

	fun setLastPersonalizationSessionNumber(value: Int) {
        fields.lastPersonalizationStartedSessionNumber.set(value)
    }

	override fun startPersonalization() {
        // The session number is saved first, so it is already stored once the started flag turns
        // true.
        setLastPersonalizationSessionNumber(numberOfSessionsProvider.getBuildNumber())
		setPersonalizationStarted(true)
	}

	fun setPersonalizationStarted(value: Boolean) {
		fields.personalizationStarted.set(value)
	}

	companion object {
		private const val DEFAULT_PERSONALIZATION_STARTED = false
		private const val DEFAULT_PERSONALIZATION_FINISHED = false
	}
}
