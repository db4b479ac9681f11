package app.webview3;

import injector.Injector;

import org.fenvanix.screens.universal.UniversalWebViewFragment;

/**
 * Injector bound to UniversalWebViewFragment, with its own builder type.
 */
public interface UniversalWebViewComponent extends Injector<UniversalWebViewFragment> {
  interface UniversalWebViewComponentBuilder extends Injector.Builder<UniversalWebViewFragment> {}
}
