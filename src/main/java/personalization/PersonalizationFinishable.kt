/*
 * Contract for writing and reading whether personalization has been finished.
 */
package personalization

interface PersonalizationFinishable {
    fun setPersonalizationFinished(value: Boolean)

    fun isPersonalizationFinished(): Boolean
}
