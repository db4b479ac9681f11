/*
 * Holds one value of type T, which may itself be nullable; equality and hashing come from that
 * value.
 */
package utils

data class Optional<T>(val value: T)
