package app.di2;

import E8.h_2;
import E8.u_2;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import org.fenvanix.screens.universal.javascript.deserializers.WebViewEventData;

/**
 * Supplies the WebViewEventData adapter. Instances are built only through the constructor.
 */
public final class WebViewEventDataProvider implements Factory<h_2<WebViewEventData>> {
  private final ApiModule module;

  private final Provider<u_2> provider;

  public WebViewEventDataProvider(ApiModule module, Provider<u_2> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static h_2<WebViewEventData> provideWebViewEventData(ApiModule instance,
      u_2 moshi) {
    // A null adapter from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideWebViewEventAdapter(moshi));
  }

  @Override
  public h_2<WebViewEventData> get() {
    return provideWebViewEventData(module, provider.get());
  }
}
