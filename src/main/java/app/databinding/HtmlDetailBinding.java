/*
 * Binds a detail layout whose FrameLayout root holds two LinearLayout columns, an HtmlTextView and
 * three plain text views. inflate builds it from LayoutIds.htmlDetail, and bind finds the six
 * children in order, throwing with the resource name of the first one missing. The view found by
 * detailTextTwo is stored under a field name that differs from the constructor parameter carrying
 * it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import org.sufficientlysecure.htmltextview.HtmlTextView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class HtmlDetailBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout leftColumn;

  @NonNull
  public final LinearLayout rightColumn;

  @NonNull
  public final HtmlTextView htmlText;

  @NonNull
  public final TextView textOne;

  /**
   * Holds the view looked up by ViewIds.detailTextTwo. It is reached under this name, not as
   * textTwo.
   */
  @NonNull
  public final TextView notNowView;

  @NonNull
  public final TextView textThree;

  private HtmlDetailBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout leftColumn,
      @NonNull LinearLayout rightColumn, @NonNull HtmlTextView htmlText, @NonNull TextView textOne,
      @NonNull TextView textTwo, @NonNull TextView textThree) {
    this.rootView = rootView;
    this.leftColumn = leftColumn;
    this.rightColumn = rightColumn;
    this.htmlText = htmlText;
    this.textOne = textOne;
    // The textTwo parameter is stored in notNowView. The three text views share one type, so
    // swapping argument order in bind would wire the wrong TextView without any compile error.
    this.notNowView = textTwo;
    this.textThree = textThree;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HtmlDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HtmlDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.htmlDetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HtmlDetailBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = ViewIds.leftColumn;
      LinearLayout leftColumn = ViewBindings.findChildViewById(rootView, id);
      if (leftColumn == null) {
        break missingId;
      }

      id = ViewIds.rightColumn;
      LinearLayout rightColumn = ViewBindings.findChildViewById(rootView, id);
      if (rightColumn == null) {
        break missingId;
      }

      id = ViewIds.htmlText;
      // HtmlTextView is a TextView subclass from the htmltextview library that renders HTML
      // strings. Here it is only located, not filled.
      HtmlTextView htmlText = ViewBindings.findChildViewById(rootView, id);
      if (htmlText == null) {
        break missingId;
      }

      id = ViewIds.detailTextOne;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = ViewIds.detailTextTwo;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = ViewIds.detailTextThree;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      // The cast needs a FrameLayout root and is reached only after all six lookups succeed.
      return new HtmlDetailBinding((FrameLayout) rootView, leftColumn, rightColumn, htmlText,
          textOne, textTwo, textThree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
