/*
 * Declares an empty object with no members in this package.
 */
package productdetails

object ProductRecommendationEvents
