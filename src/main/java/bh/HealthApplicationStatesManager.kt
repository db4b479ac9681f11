package bh

/**
 * The state of the application's process: started (in the foreground) once
 * HealthApplicationLifecycleListener reports its first start.
 */
class HealthApplicationStatesManager {

    var isApplicationStarted = false
        private set

    fun onApplicationStart() {
        isApplicationStarted = true
    }
}
