/*
 * Wraps a layout whose root is the single TextView, so bind does no child lookup and both root and
 * textView refer to the same view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources.LayoutIds;

public final class SingleTextBinding {
    @NonNull private final TextView rootView;
    @NonNull public final TextView textView;

    private SingleTextBinding(@NonNull TextView rootView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @NonNull
    public TextView getRoot() { return rootView; }

    @NonNull
    public static SingleTextBinding bind(@NonNull View rootView) {
        // Guards against a null root explicitly because @NonNull is not checked at runtime; a root
        // that is not a TextView fails the cast with ClassCastException.
        if (rootView == null) throw new NullPointerException("rootView");
        TextView root = (TextView) rootView;
        return new SingleTextBinding(root, root);
    }

    @NonNull
    public static SingleTextBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup container,
        boolean attachToParent
    ) {
        View view = inflater.inflate(LayoutIds.single_text, container, false);
        if (attachToParent) container.addView(view);
        return bind(view);
    }
}
