/*
 * Maps any throwable to CONNECTION when it is a connection problem and to SERVER otherwise.
 */
package errors

import app.extensions.isConnectionProblem
import org.fenvanix.screens.error.StandardError

class ErrorMapper {
	fun toStandardError(throwable: Throwable): StandardError {
		return if (throwable.isConnectionProblem()) StandardError.CONNECTION else StandardError.SERVER
	}
}
