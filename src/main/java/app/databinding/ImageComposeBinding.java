/*
 * Binds a ConstraintLayout row that has an icon on each side of a ComposeView. bind casts the root
 * first, then resolves the primary icon, the Compose view and the secondary icon in that order. It
 * throws a NullPointerException naming the first missing id. The root also serves as the container
 * field, so both refer to one layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class ImageComposeBinding {
    @NonNull private final ConstraintLayout rootView;
    @NonNull public final ConstraintLayout container;
    @NonNull public final ImageView primaryIcon;
    @NonNull public final ComposeView composeView;
    @NonNull public final ImageView secondaryIcon;

    private ImageComposeBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ConstraintLayout container,
        @NonNull ImageView primaryIcon,
        @NonNull ComposeView composeView,
        @NonNull ImageView secondaryIcon
    ) {
        this.rootView = rootView;
        this.container = container;
        this.primaryIcon = primaryIcon;
        this.composeView = composeView;
        this.secondaryIcon = secondaryIcon;
    }

    @NonNull
    public ConstraintLayout getRoot() { return rootView; }

    @NonNull
    public static ImageComposeBinding bind(@NonNull View rootView) {
        // The cast comes before any lookup, so a root of the wrong type fails with
        // ClassCastException even if every child exists.
        ConstraintLayout root = (ConstraintLayout) rootView;
        // Each id is written before its lookup so the exception can name the one that returned
        // null; with the primary icon present and compose_view absent, the message names
        // compose_view.
        int id = ViewIds.primary_icon;
        ImageView primaryIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (primaryIcon != null) {
            id = ViewIds.compose_view;
            ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
            if (composeView != null) {
                id = ViewIds.secondary_icon;
                ImageView secondaryIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (secondaryIcon != null) {
                    // root is passed twice because rootView and container are the same
                    // ConstraintLayout.
                    return new ImageComposeBinding(root, root, primaryIcon, composeView, secondaryIcon);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ImageComposeBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup container,
        boolean attachToParent
    ) {
        View view = inflater.inflate(LayoutIds.image_compose, container, false);
        if (attachToParent) container.addView(view);
        return bind(view);
    }
}
