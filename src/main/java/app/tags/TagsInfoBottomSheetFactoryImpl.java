/*
 * Adapts TagsInfoBottomSheetFactory to the TagsInfoBottomSheetViewModel.Factory interface by
 * forwarding each create call, and exposes a single adapter through a Dagger instance provider.
 */
package app.tags;

import dagger.internal.Provider;
import dagger.internal.InstanceFactory;

import org.fenvanix.screens.product.tags.bottomsheet.TagsInfoBottomSheetInitData;

public final class TagsInfoBottomSheetFactoryImpl implements TagsInfoBottomSheetViewModel.Factory {
  private final TagsInfoBottomSheetFactory delegateFactory;

  TagsInfoBottomSheetFactoryImpl(TagsInfoBottomSheetFactory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * The InstanceFactory hands back this same adapter on every get, but each create call on it
   * still builds a new view model.
   */
  public static Provider<TagsInfoBottomSheetViewModel.Factory> create(TagsInfoBottomSheetFactory delegateFactory) {
    return InstanceFactory.create(new TagsInfoBottomSheetFactoryImpl(delegateFactory));
  }

  @Override
  public TagsInfoBottomSheetViewModel create(TagsInfoBottomSheetInitData initData) {
    return delegateFactory.createBottomSheet(initData);
  }
}
