package rateus

import writetous.WriteToUsParameters

/**
 * A rating with its free text and the app and device details, as the forms take them.
 */
class Opinion(rating: Int, opinion: String, parameters: WriteToUsParameters) {
    val score = rating.toString()
    val comment = opinion
    val appVersion = parameters.appVersion
    val deviceModel = parameters.deviceModel
    val osVersion = parameters.osVersion
    val language = parameters.language
    val country = parameters.country
}
