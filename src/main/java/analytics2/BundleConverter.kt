/*
 * Builds an Android Bundle from event parameters, putting each one under its key with the Bundle
 * setter that matches its type. FirebaseEventTracker uses it.
 */
package analytics2

import android.os.Bundle
import eventparams.BooleanEventParam
import eventparams.DoubleParameter
import eventparams.EventParam
import eventparams.EventParameter
import eventparams.IntParameter
import eventparams.LongParameter

class BundleConverter {

    fun toBundle(parameters: List<EventParam<*>>): Bundle =
        Bundle().apply {
            // A repeated key overwrites the earlier value, so [a=1, a=2] yields a=2.
            parameters.forEach { parameter ->
                when (parameter) {
                    is EventParameter -> putString(parameter.key, parameter.value)
                    is BooleanEventParam -> putBoolean(parameter.key, parameter.value)
                    is IntParameter -> putInt(parameter.key, parameter.value)
                    is LongParameter -> putLong(parameter.key, parameter.value)
                    is DoubleParameter -> putDouble(parameter.key, parameter.value)
                }
            }
        }
}
