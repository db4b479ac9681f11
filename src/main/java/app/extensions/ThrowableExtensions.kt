package app.extensions

import java.io.IOException

/**
 * An IOException means the request did not get an answer (no network, unknown host, timeout);
 * anything else came from the server or the app.
 */
fun Throwable.isConnectionProblem(): Boolean = this is IOException
