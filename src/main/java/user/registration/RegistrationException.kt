/*
 * Signals that the registration request yielded no user id.
 */
package user.registration

class RegistrationException : Exception()
