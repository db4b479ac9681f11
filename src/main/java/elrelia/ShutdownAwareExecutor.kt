/*
 * Forwards tasks to a wrapped executor until shutdown. The flag is checked at submit time and
 * again just before each task runs.
 */
package elrelia

import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

class ShutdownAwareExecutor(private val executor: Executor): Executor {
    private val shutdownFlag = AtomicBoolean()

    override fun execute(command: Runnable) {
        if (shutdownFlag.get()) return
        executor.execute { if (!shutdownFlag.get()) command.run() }
    }

    fun shutdown() {
        shutdownFlag.set(true)
    }
}
