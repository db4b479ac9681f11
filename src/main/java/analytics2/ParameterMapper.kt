/*
 * Turns event parameters into a key-to-value map for CleverTapEventTracker, converting only
 * booleans to text.
 */
package analytics2

import eventparams.BooleanEventParam
import eventparams.DoubleParameter
import eventparams.EventParam
import eventparams.EventParameter
import eventparams.IntParameter
import eventparams.LongParameter

/**
 * Holds no state, so one instance can serve every call.
 */
class ParameterMapper {

    /**
     * Booleans are passed on as strings; all other values keep their type.
     */
    private fun convertParameterValue(parameter: EventParam<*>): Any =
        when (parameter) {
            is EventParameter -> parameter.value

            is BooleanEventParam -> parameter.value.toString()
            is LongParameter -> parameter.value
            is DoubleParameter -> parameter.value
            is IntParameter -> parameter.value
        }

    /**
     * associate keeps the last value for a repeated key, so [flag=true, flag=false] maps flag to
     * "false".
     */
    fun toMap(parameters: List<EventParam<*>>): Map<String, Any> =
        parameters.associate { parameter ->
            parameter.key to convertParameterValue(parameter)
        }

}
