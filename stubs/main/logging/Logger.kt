// Part of the stand-in for the embedded location SDK: the log of its work part (core.Logger).
package logging

class Logger private constructor() {

    fun log(message: String) = core.Logger.log.debug(message)

    companion object {
        val instance = Logger()
    }
}
