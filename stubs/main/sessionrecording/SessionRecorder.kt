// Stand-in for the session-recording SDK of an unknown vendor, which the application starts from
// HealthApplication.onCreate (component.getSessionRecorder().start()). It records nothing.
package sessionrecording

class SessionRecorder {

    fun start() = Unit
}
