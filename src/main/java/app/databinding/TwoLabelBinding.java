/*
 * Gives typed access to two TextViews, first_label and second_label, inside the LinearLayout root
 * of the two_label layout. inflate creates the layout, and bind resolves both ids, throwing for
 * the first one absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class TwoLabelBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  /**
   * Both label parameters are TextViews, so the call in bind must keep firstLabel before
   * secondLabel. The compiler would accept them swapped.
   */
  private TwoLabelBinding(@NonNull LinearLayout rootView, @NonNull TextView firstLabel,
      @NonNull TextView secondLabel) {
    this.rootView = rootView;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.two_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * first_label is checked first, so if both labels are absent the message names first_label. The
   * LinearLayout cast happens only after both are found.
   */
  @NonNull
  public static TwoLabelBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the exception below.
    int id;
    missingId: {
      id = ViewIds.first_label;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = ViewIds.second_label;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      return new TwoLabelBinding((LinearLayout) rootView, firstLabel, secondLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
