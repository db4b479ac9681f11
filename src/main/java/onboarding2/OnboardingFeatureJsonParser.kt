/*
 * Turns a JSON string into the onboarding feature model using Moshi. Empty input gives null, and
 * so does JSON that fails type mapping, while any other exception propagates.
 */
package onboarding2

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.fenvanix.remoteconfig.onboarding.OnboardingFeatureApiModel

class OnboardingFeatureJsonParser(
    private val moshi: Moshi
) {
    fun parse(order: String): OnboardingFeatureApiModel? {
        if (order.isEmpty()) {
            return null
        }

        var model: OnboardingFeatureApiModel? = null
        try {
            model = moshi.adapter(OnboardingFeatureApiModel::class.java)
                .fromJson(order)
        } catch (e: JsonDataException) { /* noop */ }
        return model
    }
}
