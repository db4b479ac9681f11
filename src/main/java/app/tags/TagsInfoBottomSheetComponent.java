/*
 * Declares the injector for TagsInfoDialogFragment along with its builder type.
 */
package app.tags;

import injector.Injector;

public interface TagsInfoBottomSheetComponent extends Injector<TagsInfoDialogFragment> {
  interface TagsInfoBottomSheetComponentBuilder extends Injector.Builder<TagsInfoDialogFragment> {}
}
