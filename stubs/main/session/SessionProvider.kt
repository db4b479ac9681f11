// Part of the stand-in for the embedded location SDK: a session is one process of the app.
package session

import java.util.UUID

class SessionProvider {
    private val session = UUID.randomUUID().toString()

    fun getSession() = session
}
