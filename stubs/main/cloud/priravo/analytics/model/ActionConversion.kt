// Part of the stand-in for the embedded location SDK: the outcome of an action it showed.
package cloud.priravo.analytics.model

class ActionConversion(val actionInstanceUuid: String?, val value: Int)
