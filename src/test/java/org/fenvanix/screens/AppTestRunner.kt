package org.fenvanix.screens

import java.util.Collections
import org.junit.runners.model.FrameworkMethod
import org.junit.runners.model.Statement
import org.robolectric.RobolectricTestRunner

/**
 * Robolectric's runner, where an uncaught error fails the test it happens in, on whichever thread
 * it is thrown (a coroutine's or Compose's on the main looper, RxJava's, an executor's). Each test
 * starts with a handler of its own that keeps them: the SDKs that its application starts
 * (Crashlytics among them) chain to it, and a handler of a crashing app would end the process.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {

    override fun methodBlock(method: FrameworkMethod): Statement {
        val test = super.methodBlock(method)
        return object : Statement() {
            override fun evaluate() {
                val uncaught = Collections.synchronizedList(ArrayList<Throwable>())
                Thread.setDefaultUncaughtExceptionHandler { _, error -> uncaught += error }
                test.evaluate()
                uncaught.firstOrNull()?.let { throw AssertionError("Uncaught: $it", it) }
            }
        }
    }
}
