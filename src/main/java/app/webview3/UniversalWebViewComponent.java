/*
 * Declares the Android injector for UniversalWebViewFragment and the factory type that creates it.
 */
package app.webview3;

import dagger.android.AndroidInjector;

import org.fenvanix.screens.universal.UniversalWebViewFragment;

public interface UniversalWebViewComponent extends AndroidInjector<UniversalWebViewFragment> {
  interface UniversalWebViewComponentBuilder extends AndroidInjector.Factory<UniversalWebViewFragment> {}
}
