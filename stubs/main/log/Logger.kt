// Part of the stand-in for the embedded location SDK: the log of its location part (core.Logger).
package log

object Logger {
    fun error(message: String, code: Int) = core.Logger.log.error("$message$code")
}
