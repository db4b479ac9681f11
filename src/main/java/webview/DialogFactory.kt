package webview

/**
 * Injected into UniversalWebViewFragment, which creates its one dialog itself; no member is called.
 */
class DialogFactory
