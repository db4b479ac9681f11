/*
 * Runs an initializer block at most once per instance of this class.
 */
package main

class OnceInitializer {
    private var initialized = false

    fun initializeOnce(appInitializer: () -> Unit) {
        if (initialized.not()) {
            appInitializer.invoke()
            // The flag is set only after the block returns, so a block that throws will run again
            // on the next call.
            initialized = true
        }
    }
}
