/*
 * Holds the rating that the presenter sends with the typed opinion, plus an origin flag.
 */
package feedback

class FeedbackInitData(val rating: Int, val isFromRateUs: Boolean)
