/*
 * Binds the feedback form layout: a LinearLayout root, the form container under it, the opinion
 * EditText and the send label. bind looks the three views up in that order inside a labeled block
 * and returns a binding once all are found.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;

/**
 * Binding for search_bar, the feedback form: an opinion field and its send label.
 */
public final class SearchBarBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout feedbackFormContainer;

  @NonNull
  public final EditText opinionEditText;

  @NonNull
  public final TextView sendFeedbackTextView;

  private SearchBarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout feedbackFormContainer, @NonNull EditText opinionEditText,
      @NonNull TextView sendFeedbackTextView) {
    this.rootView = rootView;
    this.feedbackFormContainer = feedbackFormContainer;
    this.opinionEditText = opinionEditText;
    this.sendFeedbackTextView = sendFeedbackTextView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBarBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so a break out of the block leaves it naming the
    // first missing view. For example, with the container found but no opinion field, the
    // exception names the opinion field's resource.
    int id;
    missingId: {
      id = ViewIds.feedbackFormContainer;
      LinearLayout feedbackFormContainer = ViewBindings.findChildViewById(rootView, id);
      if (feedbackFormContainer == null) {
        break missingId;
      }

      id = ViewIds.opinionEditText;
      EditText opinionEditText = ViewBindings.findChildViewById(rootView, id);
      if (opinionEditText == null) {
        break missingId;
      }

      id = ViewIds.sendFeedbackTextView;
      TextView sendFeedbackTextView = ViewBindings.findChildViewById(rootView, id);
      if (sendFeedbackTextView == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; the container is a separate view below it.
      return new SearchBarBinding((LinearLayout) rootView, feedbackFormContainer, opinionEditText,
          sendFeedbackTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
