/*
 * Binds a LinearLayout root with seven views below it: a nested LinearLayout, title and subtitle
 * text, a ComposeView, a ConstraintLayout info block, an image and a note text. inflate creates
 * the tree from LayoutIds.linearItem, and bind resolves each id in sequence. The holder is built
 * only when no id is missing; otherwise the first absent id's resource name is thrown in a
 * NullPointerException. Only the three-argument inflate exists, so callers always state the parent
 * and whether to attach.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

/** View binding for the {@code LayoutIds.linearItem} layout. */
public final class LinearItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView noteText;

  private LinearItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout,
      @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull ComposeView composeView, @NonNull ConstraintLayout infoLayout,
      @NonNull ImageView imageView, @NonNull TextView noteText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.composeView = composeView;
    this.infoLayout = infoLayout;
    this.imageView = imageView;
    this.noteText = noteText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent lends its LayoutParams type to the root without attaching it, so the return
    // value is the item root. Attachment is a separate step and needs a non-null parent.
    View root = inflater.inflate(LayoutIds.linearItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinearItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    missingId: {
      id = ViewIds.itemContent;
      // findChildViewById searches the children of rootView and returns null when rootView is not
      // a ViewGroup, so this lookup never yields the root itself.
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.itemTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.itemSubtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.itemCompose;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = ViewIds.itemInfo;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = ViewIds.itemImage;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.itemNote;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a root of another type passes every lookup yet fails here
      // with ClassCastException.
      return new LinearItemBinding((LinearLayout) rootView, contentLayout, titleText, subtitleText,
          composeView, infoLayout, imageView, noteText);
    }
    // Example: with itemCompose absent, the first three lookups pass and break leaves id equal to
    // ViewIds.itemCompose. That id's full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
