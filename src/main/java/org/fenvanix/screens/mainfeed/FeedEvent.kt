/*
 * Three payload-free feed actions, each a singleton object, for exhaustive when matching.
 */
package org.fenvanix.screens.mainfeed

sealed class FeedEvent {
    object RefreshFeed : FeedEvent()
    object RetryFeed : FeedEvent()

    object ClearFeed : FeedEvent()
}
