package app.splash

/**
 * Tells the splash screen to go on to the main screen.
 */
object SplashNavigation
