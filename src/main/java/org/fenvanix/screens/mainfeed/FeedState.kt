package org.fenvanix.screens.mainfeed

import org.fenvanix.screens.error.StandardError

/**
 * Unlike FeedUiState.Success, Success here carries no sections, only the outcome.
 */
sealed class FeedState {
    data object Loading : FeedState()
    data class Error(val error: StandardError) : FeedState()
    data object Success : FeedState()
}
