/*
 * Turns an opinion into a map from fixed form-entry keys to its score, comment, app version,
 * device model, OS version, language and country, ready to pass as form parameters.
 */
package nps

import rateus.Opinion as NpsOpinion

class NpsParamsMapper {

    fun toFormParams(npsOpinion: NpsOpinion): Map<String, String> =
        mapOf(
            "entry.974415593" to npsOpinion.score,
            "entry.400142515" to npsOpinion.comment,
            "entry.1346396934" to npsOpinion.appVersion,
            "entry.1536796601" to npsOpinion.deviceModel,
            "entry.1261129141" to npsOpinion.osVersion,
            "entry.1222333364" to npsOpinion.language,
            "entry.533918296" to npsOpinion.country
        )

    companion object
}
