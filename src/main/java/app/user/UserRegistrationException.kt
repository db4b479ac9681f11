/*
 * Thrown when registration or migration yields no usable tokens.
 */
package app.user

class UserRegistrationException : Exception()
