package nps2

import app.preferences.NpsPreferences

/**
 * Counts each web article the user opens; JaltaDorEvaluator reads the count for the NPS survey.
 */
class ArticleEntryIncrementer(private val npsPreferences: NpsPreferences) {

    fun increment() = npsPreferences.incrementJaltaDorCount()
}
