package category

/**
 * A user created at the ad server.
 */
data class AdIdentifier(val id: String)
