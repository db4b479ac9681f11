package app.splash

/**
 * Logged when the first session's splash ends on its timeout, before remote config answered.
 */
class SplashTimeoutException : Exception("Remote config did not answer before the splash timeout")
