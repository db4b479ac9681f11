/*
 * Binds a screen with a toolbar, a scroll view and an included form whose views are wrapped in a
 * nested UserIngredientFormBinding. bind first finds the include by the header id and binds it,
 * then resolves the toolbar and the scroll view. The first missing id ends bind with a
 * NullPointerException that names it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import org.fenvanix.utils.ui.CustomToolbar;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for a layout with a toolbar and a scroll view holding the included form. Root and container
 * are the same instance.
 */
public final class ToolbarScrollBinding {
    @NonNull private final ConstraintLayout rootView;
    /**
     * Nested binding for the include; the form's inner views are reached through it, not through
     * fields here.
     */
    @NonNull public final UserIngredientFormBinding header;
    @NonNull public final ConstraintLayout container;
    @NonNull public final CustomToolbar toolbar;
    @NonNull public final ScrollView scrollView;

    private ToolbarScrollBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull UserIngredientFormBinding header,
        @NonNull ConstraintLayout container,
        @NonNull CustomToolbar toolbar,
        @NonNull ScrollView scrollView
    ) {
        this.rootView = rootView;
        this.header = header;
        this.container = container;
        this.toolbar = toolbar;
        this.scrollView = scrollView;
    }

    @NonNull
    public ConstraintLayout getRoot() { return rootView; }

    @NonNull
    public static ToolbarScrollBinding bind(@NonNull View rootView) {
        int id = ViewIds.header;
        // Found as a plain View and handed to UserIngredientFormBinding.bind, which decides the
        // type of the include's root.
        View headerView = ViewBindings.findChildViewById(rootView, id);
        if (headerView != null) {
            UserIngredientFormBinding header = UserIngredientFormBinding.bind(headerView);
            // The cast comes after the header is bound but before the toolbar lookup, so a root
            // that is not a ConstraintLayout throws ClassCastException here, even if the toolbar
            // or scroll view is missing.
            ConstraintLayout container = (ConstraintLayout) rootView;
            id = ViewIds.toolbar;
            CustomToolbar toolbar = (CustomToolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar != null) {
                id = ViewIds.scroll_view;
                ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
                if (scrollView != null) {
                    // container is passed for both the rootView and the container fields.
                    return new ToolbarScrollBinding(container, header, container, toolbar, scrollView);
                }
            }
        }
        // With the header found but no toolbar, id holds the toolbar id at this point.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ToolbarScrollBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarScrollBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup container,
        boolean attachToParent
    ) {
        View view = inflater.inflate(LayoutIds.toolbar_scroll, container, false);
        if (attachToParent) container.addView(view);
        return bind(view);
    }
}
