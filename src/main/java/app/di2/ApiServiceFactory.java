/*
 * Builds ApiService by passing an ApiServiceCreator, an ApiConfig and the Application to
 * ApiModule.provideApiService. The three inputs are held as providers and resolved only when get()
 * runs, so each call fetches them afresh. A null result from the module raises an exception
 * through the null check.
 */
package app.di2;

import android.app.Application;

import app.api.ApiConfig;
import app.api.ApiServiceCreator;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import org.fenvanix.api.communication.ApiService;

public final class ApiServiceFactory implements Factory<ApiService> {
  private final ApiModule module;

  private final Provider<ApiServiceCreator> apiServerProvider;

  /**
   * This provider yields the ApiConfig, which becomes the second argument to the module method.
   */
  private final Provider<ApiConfig> tokenProvider;

  private final Provider<Application> applicationProvider;

  public ApiServiceFactory(ApiModule module, Provider<ApiServiceCreator> apiServerProvider,
      Provider<ApiConfig> tokenProvider, Provider<Application> applicationProvider) {
    this.module = module;
    this.apiServerProvider = apiServerProvider;
    this.tokenProvider = tokenProvider;
    this.applicationProvider = applicationProvider;
  }

  public static ApiServiceFactory create(ApiModule module, Provider<ApiServiceCreator> apiServerProvider,
      Provider<ApiConfig> tokenProvider, Provider<Application> applicationProvider) {
    return new ApiServiceFactory(module, apiServerProvider, tokenProvider, applicationProvider);
  }

  public static ApiService provideApiService(ApiModule instance, ApiServiceCreator apiServer,
      ApiConfig tokenProvider, Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideApiService(apiServer, tokenProvider, application));
  }

  @Override
  public ApiService get() {
    // The providers are resolved left to right: creator first, then config, then Application.
    return provideApiService(module, apiServerProvider.get(), tokenProvider.get(), applicationProvider.get());
  }
}
