/*
 * Serialises parameters to a JSON object string through ParameterJsonAdapter.
 */
package analytics2

import eventparams.EventParam

class JsonConverter(
    private val adapter: ParameterJsonAdapter,
) {
    fun toJson2(parameters: List<EventParam<*>>): String =
        adapter.toJson(parameters)
}
