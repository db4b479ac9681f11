package productdetails

/**
 * Declares no members, so referring to it carries no data.
 */
internal object ProductRecommendationEvents
