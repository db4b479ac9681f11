/*
 * Lists three states: still loading, showing content, or failed with an error.
 */
package app.scanner.view

enum class LoadState {
    Loading,
    Content,
    Error,
}
