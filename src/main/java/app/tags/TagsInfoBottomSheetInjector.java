/*
 * Assigns a DeepLinkActivityStarter and a view model factory directly into a
 * TagsInfoDialogFragment's fields. The two setters write different fields, so they can run in
 * either order.
 */
package app.tags;

import deeplink.DeepLinkActivityStarter;

public final class TagsInfoBottomSheetInjector {
  public static void injectPresenter(TagsInfoDialogFragment instance, DeepLinkActivityStarter presenter) {
    instance.deepLinkActivityStarter = presenter;
  }

  public static void injectFactory(TagsInfoDialogFragment instance, TagsInfoBottomSheetViewModel.Factory factory) {
    instance.viewModelFactory = factory;
  }
}
