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

    // Screens attach and detach their view by these names.
    fun attachView(view: UiState) = render(view)

    fun detachView() = reset()
}
