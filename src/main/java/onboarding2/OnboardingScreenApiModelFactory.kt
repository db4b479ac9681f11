/*
 * Moshi factory that supplies the hand-written screen adapter whenever the requested raw type is
 * the screen model, ignoring annotations. Returning null for any other type lets Moshi try its
 * remaining factories.
 */
package onboarding2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.fenvanix.remoteconfig.onboarding.OnboardingScreenApiModel
import java.lang.reflect.Type

internal object OnboardingScreenApiModelFactory : JsonAdapter.Factory {
    override fun create(
        type: Type,
        annotations: MutableSet<out Annotation>,
        moshi: Moshi
    ): JsonAdapter<*>? {
        if (Types.getRawType(type) == OnboardingScreenApiModel::class.java) {
            return OnboardingScreenApiModelJsonAdapter(moshi)
        } else {
            return null
        }
    }
}
