/*
 * Marks product query events as both Firebase analytics events and simple events.
 */
package analytics3

import analytics2.FirebaseAnalyticsEvent
import analytics2.SimpleEvent

interface ProductQuery : FirebaseAnalyticsEvent, SimpleEvent
