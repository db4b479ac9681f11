/*
 * Turns an Opinion into string form fields, one key per Opinion property, with the score already a
 * string.
 */
package rateus

class OpinionToMapConverter {

    fun toMap(opinion: Opinion): Map<String, String> = mapOf(
        "rating" to opinion.score,
        "opinion" to opinion.comment,
        "appVersion" to opinion.appVersion,
        "deviceModel" to opinion.deviceModel,
        "osVersion" to opinion.osVersion,
        "language" to opinion.language,
        "country" to opinion.country
    )
}
