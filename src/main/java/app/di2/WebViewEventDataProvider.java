/*
 * Supplies the Moshi JsonAdapter for WebViewEventData via ApiModule.provideWebViewEventAdapter,
 * reading the Moshi from its provider on each get(). It has no static create method, so callers
 * build it with the constructor.
 */
package app.di2;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import org.fenvanix.screens.universal.javascript.deserializers.WebViewEventData;

public final class WebViewEventDataProvider implements Factory<JsonAdapter<WebViewEventData>> {
  private final ApiModule module;

  private final Provider<Moshi> provider;

  public WebViewEventDataProvider(ApiModule module, Provider<Moshi> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static JsonAdapter<WebViewEventData> provideWebViewEventData(ApiModule instance,
      Moshi moshi) {
    // A null adapter from the module throws here.
    return Preconditions.checkNotNullFromProvides(instance.provideWebViewEventAdapter(moshi));
  }

  @Override
  public JsonAdapter<WebViewEventData> get() {
    return provideWebViewEventData(module, provider.get());
  }
}
