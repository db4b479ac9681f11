/*
 * Binds a layout of a custom toolbar above a RecyclerView, under a ConstraintLayout root. inflate
 * creates it from LayoutIds.toolbarList and delegates to bind, which casts the root first,
 * requires the toolbar and then the list, and exposes the root both as contentLayout and through
 * getRoot. A missing child raises a NullPointerException naming its resource.
 */
package app.databinding;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class ToolbarListBinding {
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    /**
     * Same object as the private root; bind passes the one cast view for both.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

    public final org.fenvanix.utils.ui.CustomToolbar toolbar;

    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    private ToolbarListBinding(
        androidx.constraintlayout.widget.ConstraintLayout rootView,
        androidx.constraintlayout.widget.ConstraintLayout contentLayout,
        org.fenvanix.utils.ui.CustomToolbar toolbar,
        androidx.recyclerview.widget.RecyclerView recyclerView) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
    }

    public static ToolbarListBinding bind(android.view.View view) {
        // Casting before any lookup means a root of another type throws ClassCastException even
        // when both children exist.
        var contentLayout_ = (androidx.constraintlayout.widget.ConstraintLayout) view;
        int viewId = ViewIds.toolbar;
        var toolbar_ = (org.fenvanix.utils.ui.CustomToolbar) ViewBindings.findChildViewById(view, viewId);
        if (toolbar_ != null) {
            // Reached only when the toolbar exists; a missing list leaves viewId at
            // ViewIds.recyclerView for the message.
            viewId = ViewIds.recyclerView;
            var recyclerView_ = (androidx.recyclerview.widget.RecyclerView) ViewBindings.findChildViewById(view, viewId);
            if (recyclerView_ != null) {
                // contentLayout_ fills both the root and contentLayout fields.
                return new ToolbarListBinding(contentLayout_, contentLayout_, toolbar_, recyclerView_);
            }
        }
        var resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * parent only supplies layout parameters during inflation and must be non-null when
     * attachToParent is true.
     */
    public static ToolbarListBinding inflate(android.view.LayoutInflater inflater,
                                             android.view.ViewGroup parent,
                                             boolean attachToParent) {
        var view = inflater.inflate(LayoutIds.toolbarList, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }
}
