/*
 * Binds a list screen layout: a custom toolbar, nested error and footer bindings, a content
 * FrameLayout and a RecyclerView over a ConstraintLayout root. inflate creates it from
 * LayoutIds.toolbarRecycler and calls bind. bind casts the root first, then checks five children
 * in order, wrapping the error and footer children with their own binding classes as soon as each
 * is found. The first missing child aborts with a NullPointerException naming its resource, and
 * any failure inside a nested bind propagates unchanged.
 */
package app.databinding;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class ToolbarRecyclerBinding {
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    /**
     * Same object as the private root, filled from the one cast in bind.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

    public final org.fenvanix.utils.ui.CustomToolbar toolbar;

    /**
     * Nested binding built from the child at ViewIds.listErrorView.
     */
    public final StandardErrorViewBinding titleBinding;

    /**
     * Nested binding built from the child at ViewIds.listFooter.
     */
    public final FooterBinding footerBinding;

    public final android.widget.FrameLayout contentFrame;

    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    private ToolbarRecyclerBinding(
        androidx.constraintlayout.widget.ConstraintLayout rootView,
        androidx.constraintlayout.widget.ConstraintLayout contentLayout,
        org.fenvanix.utils.ui.CustomToolbar toolbar,
        StandardErrorViewBinding titleBinding,
        FooterBinding footerBinding,
        android.widget.FrameLayout contentFrame,
        androidx.recyclerview.widget.RecyclerView recyclerView) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.toolbar = toolbar;
        this.titleBinding = titleBinding;
        this.footerBinding = footerBinding;
        this.contentFrame = contentFrame;
        this.recyclerView = recyclerView;
    }

    /**
     * viewId tracks each lookup, so the exception names the first missing child. For example, with
     * toolbar and error view present but no footer, viewId ends as ViewIds.listFooter.
     */
    public static ToolbarRecyclerBinding bind(android.view.View view) {
        // The root cast comes first, so a root that is not a ConstraintLayout throws
        // ClassCastException before any child is checked.
        var contentLayout_ = (androidx.constraintlayout.widget.ConstraintLayout) view;
        int viewId = ViewIds.toolbar;
        var toolbar_ = (org.fenvanix.utils.ui.CustomToolbar) ViewBindings.findChildViewById(view, viewId);
        if (toolbar_ != null) {
            viewId = ViewIds.listErrorView;
            var titleBinding_ = ViewBindings.findChildViewById(view, viewId);
            if (titleBinding_ != null) {
                // The error child is wrapped immediately, so its binding runs before the footer,
                // frame and list are checked.
                var titleBinding = StandardErrorViewBinding.bind(titleBinding_);
                viewId = ViewIds.listFooter;
                var footerBinding_ = ViewBindings.findChildViewById(view, viewId);
                if (footerBinding_ != null) {
                    // Wrapped as soon as it is found, before the frame and list lookups.
                    var footerBinding = FooterBinding.bind(footerBinding_);
                    viewId = ViewIds.contentFrame;
                    var contentFrame_ = (android.widget.FrameLayout) ViewBindings.findChildViewById(view, viewId);
                    if (contentFrame_ != null) {
                        viewId = ViewIds.recyclerView;
                        var recyclerView_ = (androidx.recyclerview.widget.RecyclerView) ViewBindings.findChildViewById(view, viewId);
                        if (recyclerView_ != null) {
                            // contentLayout_ fills both the root and contentLayout fields.
                            return new ToolbarRecyclerBinding(contentLayout_, contentLayout_, toolbar_, titleBinding, footerBinding, contentFrame_, recyclerView_);
                        }
                    }
                }
            }
        }
        var resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflation never attaches; when attachToParent is true the view is added by hand, so parent
     * must be non-null then.
     */
    public static ToolbarRecyclerBinding inflate(android.view.LayoutInflater inflater,
                                                 android.view.ViewGroup parent,
                                                 boolean attachToParent) {
        var view = inflater.inflate(LayoutIds.toolbarRecycler, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }
}
