/*
 * Exception type carrying no message or cause; only its class identifies it.
 */
package app.compression

class CompressionException : Exception()
