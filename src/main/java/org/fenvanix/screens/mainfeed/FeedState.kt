package org.fenvanix.screens.mainfeed

import org.fenvanix.screens.error.StandardError

/**
 * Unlike FeedUiState.SuccessState, SuccessState here carries no sections, only the outcome.
 */
sealed class MainFeedNativeContentStatus {
    data object LoadingState : MainFeedNativeContentStatus()
    data class Error(val error: StandardError) : MainFeedNativeContentStatus()
    data object SuccessState : MainFeedNativeContentStatus()
}
