/*
 * Creates a new ParameterJsonAdapter each time an analytics tracker is requested.
 */
package app.di2

import analytics2.ParameterJsonAdapter

class AnalyticsModule {

        fun provideAnalyticsTracker() = ParameterJsonAdapter()
}
