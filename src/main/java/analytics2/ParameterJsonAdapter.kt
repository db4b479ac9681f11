package analytics2

import E8.h_2
import E8.m_2
import E8.r_2
import eventparams.BooleanEventParam
import eventparams.DoubleParameter
import eventparams.EventParam
import eventparams.EventParameter
import eventparams.IntParameter
import eventparams.LongParameter

class ParameterJsonAdapter : h_2<List<EventParam<*>>>() {

    // Parameters are only ever written out, never parsed.
    override fun b(reader: m_2): List<EventParam<*>> {
        throw NotImplementedError()
    }

    /**
     * d() and k() run even for a null list, which passes no parameters. Each key goes to the
     * writer before its typed value.
     */
    override fun i(writer: r_2, value: List<EventParam<*>>?) {
        writer.d()
        value?.forEach { parameter ->
            writer.n(parameter.key)
            when (parameter) {
                is EventParameter -> writer.Q(parameter.value)
                is BooleanEventParam -> writer.T(parameter.value)
                is IntParameter -> writer.P(parameter.value)
                is LongParameter -> writer.M(parameter.value)
                is DoubleParameter -> writer.K(parameter.value)
            }
        }
        writer.k()
    }
}
