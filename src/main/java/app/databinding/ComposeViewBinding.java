/*
 * Wraps a layout whose only view is a ComposeView, so the root and the content view are the same
 * object and bind needs no child lookup. The one-argument inflate creates the view detached, with
 * no parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;

import app.resources.LayoutIds;

public final class ComposeViewBinding {
    @NonNull private final ComposeView rootView;
    @NonNull public final ComposeView composeView;

    private ComposeViewBinding(@NonNull ComposeView rootView, @NonNull ComposeView composeView) {
        this.rootView = rootView;
        this.composeView = composeView;
    }

    @NonNull
    public ComposeView getRoot() { return rootView; }

    @NonNull
    public static ComposeViewBinding bind(@NonNull View rootView) {
        // Checked explicitly because @NonNull is not enforced at runtime; a root that is not a
        // ComposeView fails the cast below with ClassCastException.
        if (rootView == null) throw new NullPointerException("rootView");
        ComposeView root = (ComposeView) rootView;
        // Both fields receive the same instance.
        return new ComposeViewBinding(root, root);
    }

    @NonNull
    public static ComposeViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComposeViewBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup container,
        boolean attachToParent
    ) {
        View view = inflater.inflate(LayoutIds.compose_view, container, false);
        if (attachToParent) container.addView(view);
        return bind(view);
    }
}
