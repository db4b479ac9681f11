/*
 * Binds a LinearLayout row that holds two text views, found in bind by their ids; if either is
 * missing, bind ends with a NullPointerException that names it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class TwoTextRowBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final TextView firstText;
    @NonNull public final TextView secondText;

    private TwoTextRowBinding(
        @NonNull LinearLayout rootView,
        @NonNull TextView firstText,
        @NonNull TextView secondText
    ) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @NonNull
    public LinearLayout getRoot() { return rootView; }

    @NonNull
    public static TwoTextRowBinding bind(@NonNull View rootView) {
        int id = ViewIds.first_text;
        // first_text is checked before second_text, so when both are absent the message names
        // first_text.
        TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (firstText != null) {
            id = ViewIds.second_text;
            TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (secondText != null) {
                // The LinearLayout cast runs only after both lookups succeed.
                return new TwoTextRowBinding((LinearLayout) rootView, firstText, secondText);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static TwoTextRowBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup container,
        boolean attachToParent
    ) {
        // The container contributes LayoutParams only; the view is added to it on the next line
        // when attachToParent is true, and the inflated root is bound either way.
        View view = inflater.inflate(LayoutIds.two_text_row, container, false);
        if (attachToParent) container.addView(view);
        return bind(view);
    }
}
