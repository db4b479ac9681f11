package app.profile2

import android.content.Context
import org.fenvanix.screens.profile.ProfileActivity

/**
 * A profile injector
 */
interface ProfileInjector {

    /**
     * Injects
     */
    fun inject(profileActivity: ProfileActivity)

    /**
     * A builder
     */
    interface Builder {

        /**
         * Sets context
         */
        fun withContext(context: Context): Builder

        /**
         * Builds an injector
         * @return injector
         */
        fun build(): ProfileInjector
    }
}
