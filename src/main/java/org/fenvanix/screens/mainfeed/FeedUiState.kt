package org.fenvanix.screens.mainfeed

import org.fenvanix.screens.error.StandardError

sealed class FeedUiState {
    data object Loading : FeedUiState()
    data class Error(val error: StandardError) : FeedUiState()
    /**
     * Nothing rules out an empty list, so Success may hold zero sections.
     */
    data class Success(val mainFeedSections: List<FeedSection>) : FeedUiState()
}
