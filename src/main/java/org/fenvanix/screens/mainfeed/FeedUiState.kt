/*
 * Feed screen states: LoadingState holds nothing, ErrorState wraps a StandardError, and
 * SuccessState carries the loaded sections.
 */
package org.fenvanix.screens.mainfeed

import org.fenvanix.screens.error.StandardError

sealed class FeedUiState {
    data object LoadingState : FeedUiState()
    data class ErrorState(val error: StandardError) : FeedUiState()
    data class SuccessState(val mainFeedSections: List<FeedSection>) : FeedUiState()
}
