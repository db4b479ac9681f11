/*
 * Exposes a MainFeedComponent as a MainFeedViewModel.Factory. createFactory wraps one adapter in a
 * Dagger Provider that returns that instance. create takes no arguments and returns
 * mainFeedComponent.buildScreen() on each call.
 */
package org.fenvanix.screens.mainfeed;

import androidx.annotation.NonNull;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import app.home.MainFeedComponent;

public final class MainFeedPresenterFactory implements MainFeedViewModel.Factory {

  @NonNull private final MainFeedComponent mainFeedComponent;

  MainFeedPresenterFactory(@NonNull MainFeedComponent mainFeedComponent) {
    this.mainFeedComponent = mainFeedComponent;
  }

  @NonNull
  public static Provider<MainFeedViewModel.Factory> createFactory(
      @NonNull MainFeedComponent mainFeedComponent) {
    return InstanceFactory.create(new MainFeedPresenterFactory(mainFeedComponent));
  }

  @NonNull
  @Override
  public MainFeedViewModel create() {
    return mainFeedComponent.buildScreen();
  }
}
