/*
 * Adapts a GraphicMainFeedSectionConverter to
 * PersonalizationViewModel.PersonalizationViewModelFactory. createFactory wraps a single adapter
 * in a Dagger Provider that returns that same object. create passes the CardDefaults init data
 * straight to the converter's create and returns the PersonalizationViewModel it produces. The
 * adapter holds no other state, so one instance serves every create call.
 */
package org.fenvanix.screens.personalization;

import androidx.annotation.NonNull;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import personalization.CardDefaults;
import personalization.GraphicMainFeedSectionConverter;

public final class PersonalizationPresenterFactory
    implements PersonalizationViewModel.PersonalizationViewModelFactory {

  @NonNull private final GraphicMainFeedSectionConverter graphicMainFeedSectionConverter;

  PersonalizationPresenterFactory(
      @NonNull GraphicMainFeedSectionConverter graphicMainFeedSectionConverter) {
    this.graphicMainFeedSectionConverter = graphicMainFeedSectionConverter;
  }

  @NonNull
  public static Provider<PersonalizationViewModel.PersonalizationViewModelFactory> createFactory(
      @NonNull GraphicMainFeedSectionConverter graphicMainFeedSectionConverter) {
    return InstanceFactory.create(new PersonalizationPresenterFactory(graphicMainFeedSectionConverter));
  }

  @NonNull
  @Override
  public PersonalizationViewModel create(@NonNull CardDefaults initData) {
    return graphicMainFeedSectionConverter.create(initData);
  }
}
