/*
 * Wraps a parsed API error body so it can be thrown as an exception.
 */
package api.errors

import org.fenvanix.api.model.ApiResponseError

class ApiException(val apiError: ApiResponseError) : Exception()
