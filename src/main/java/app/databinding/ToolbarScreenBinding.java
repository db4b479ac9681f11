/*
 * Binds a screen with a toolbar above a content area that holds a title, a subtitle, an icon and
 * an action text. bind resolves six children in order, starting with the content layout, and
 * throws a NullPointerException naming the first id it cannot find. The root is cast to
 * ConstraintLayout only once all six are present. The content layout here is a child found by id,
 * not the root itself, so contentLayout and getRoot return different views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import org.fenvanix.utils.ui.CustomToolbar;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class ToolbarScreenBinding {
    @NonNull private final ConstraintLayout rootView;
    /**
     * A separate ConstraintLayout inside the root, found by the content_layout id.
     */
    @NonNull public final ConstraintLayout contentLayout;
    @NonNull public final CustomToolbar toolbar;
    @NonNull public final TextView titleText;
    @NonNull public final TextView subtitleText;
    @NonNull public final ImageView icon;
    @NonNull public final TextView actionText;

    private ToolbarScreenBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ConstraintLayout contentLayout,
        @NonNull CustomToolbar toolbar,
        @NonNull TextView titleText,
        @NonNull TextView subtitleText,
        @NonNull ImageView icon,
        @NonNull TextView actionText
    ) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.icon = icon;
        this.actionText = actionText;
    }

    @NonNull
    public ConstraintLayout getRoot() { return rootView; }

    @NonNull
    public static ToolbarScreenBinding bind(@NonNull View rootView) {
        // content_layout is looked up first, so when it and later views are all missing the
        // message names content_layout.
        int id = ViewIds.content_layout;
        ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (contentLayout != null) {
            id = ViewIds.toolbar;
            CustomToolbar toolbar = (CustomToolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar != null) {
                id = ViewIds.title_text;
                TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (titleText != null) {
                    id = ViewIds.subtitle_text;
                    TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (subtitleText != null) {
                        id = ViewIds.icon;
                        ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (icon != null) {
                            // The same action_text id name is bound in ScrollFormBinding, to its
                            // textSix field.
                            id = ViewIds.action_text;
                            TextView actionText = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (actionText != null) {
                                return new ToolbarScreenBinding((ConstraintLayout) rootView, contentLayout, toolbar, titleText, subtitleText, icon, actionText);
                            }
                        }
                    }
                }
            }
        }
        // id holds the id of the lookup that returned null when control falls out of the nested
        // checks.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ToolbarScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the view with no parent, leaving attachment and LayoutParams to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarScreenBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup container,
        boolean attachToParent
    ) {
        // attachToRoot is false, so the inflater returns the layout root rather than the
        // container, and bind needs that root.
        View view = inflater.inflate(LayoutIds.toolbar_screen, container, false);
        if (attachToParent) container.addView(view);
        return bind(view);
    }
}
