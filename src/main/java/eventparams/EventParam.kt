package eventparams

/**
 * A named value sent with an analytics event. The trackers convert each subtype to its own type of
 * bundle, map or JSON value.
 */
sealed class EventParam<T> {
    abstract val key: String
    abstract val value: T
}

data class EventParameter(override val key: String, override val value: String) : EventParam<String>()

data class BooleanEventParam(override val key: String, override val value: Boolean) : EventParam<Boolean>()

data class IntParameter(override val key: String, override val value: Int) : EventParam<Int>()

data class LongParameter(override val key: String, override val value: Long) : EventParam<Long>()

data class DoubleParameter(override val key: String, override val value: Double) : EventParam<Double>()
