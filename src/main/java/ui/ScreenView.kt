package ui

/**
 * A screen that renders a [UiState].
 */
interface ScreenView<UiState> {
    /**
     * Renders the given state on the screen.
     */
    fun render(state: UiState)

    /**
     * Resets the view.
     */
    fun reset()
}
