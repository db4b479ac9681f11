/*
 * Holds the two required text views of the linear_texts layout together with its LinearLayout
 * root. inflate builds the tree and hands it to bind, which checks both IDs in order.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class LinearTextsBinding {
  private final LinearLayout rootView;

  public final TextView firstText;

  public final TextView secondText;

  private LinearTextsBinding(LinearLayout rootView, TextView firstText, TextView secondText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  public LinearLayout getRootView() {
    return rootView;
  }

  /**
   * Finds firstText, then secondText. The first one missing stops the chain and its resource name
   * goes into the NullPointerException message; for example, a tree with only firstText reports
   * the name for ViewIds.secondText.
   */
  public static LinearTextsBinding bind(View view) {
    int id;
    missingId: {
      id = ViewIds.firstText;
      TextView firstText = ViewBindings.findChildViewById(view, id);
      if (firstText != null) {
        id = ViewIds.secondText;
        TextView secondText = ViewBindings.findChildViewById(view, id);
        if (secondText != null) {
          return new LinearTextsBinding((LinearLayout) view, firstText, secondText);
        }
      } else {
        break missingId;
      }
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static LinearTextsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching, so the addView call below controls attachment. parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(LayoutIds.linear_texts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
