package app.crashlytics

/**
 * Where fragments find the lifecycle logger.
 */
object ConfigValue {
    val logger = CrashlyticsLogger
}
