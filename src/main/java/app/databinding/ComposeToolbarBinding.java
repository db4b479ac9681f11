/*
 * Binds a layout that pairs a Compose host view, a custom toolbar and a content FrameLayout over a
 * ConstraintLayout root. inflate creates it from LayoutIds.composeToolbar, optionally attaches it,
 * and calls bind, which requires three children in a fixed order and exposes the root both as
 * contentLayout and through getRoot. A missing child stops binding with a NullPointerException
 * naming that child's resource.
 */
package app.databinding;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class ComposeToolbarBinding {
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    /**
     * Found by ViewIds.toolbarComposeView and checked first, before the root is cast.
     */
    public final androidx.compose.ui.platform.ComposeView composeView;

    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

    public final org.fenvanix.utils.ui.CustomToolbar toolbar;

    /**
     * Found by ViewIds.contentFrame; callers can place other views inside it.
     */
    public final android.widget.FrameLayout contentFrame;

    private ComposeToolbarBinding(
        androidx.constraintlayout.widget.ConstraintLayout rootView,
        androidx.compose.ui.platform.ComposeView composeView,
        androidx.constraintlayout.widget.ConstraintLayout contentLayout,
        org.fenvanix.utils.ui.CustomToolbar toolbar,
        android.widget.FrameLayout contentFrame) {
        this.rootView = rootView;
        this.composeView = composeView;
        this.contentLayout = contentLayout;
        this.toolbar = toolbar;
        this.contentFrame = contentFrame;
    }

    /**
     * For example, if the Compose view and toolbar exist but the frame does not, viewId ends as
     * ViewIds.contentFrame and the exception names it.
     */
    public static ComposeToolbarBinding bind(android.view.View view) {
        int viewId = ViewIds.toolbarComposeView;
        var composeView_ = (androidx.compose.ui.platform.ComposeView) ViewBindings.findChildViewById(view, viewId);
        if (composeView_ != null) {
            // The root cast happens only after the Compose view is found; a wrong root type then
            // throws ClassCastException.
            var contentLayout_ = (androidx.constraintlayout.widget.ConstraintLayout) view;
            viewId = ViewIds.toolbar;
            var toolbar_ = (org.fenvanix.utils.ui.CustomToolbar) ViewBindings.findChildViewById(view, viewId);
            if (toolbar_ != null) {
                viewId = ViewIds.contentFrame;
                var contentFrame_ = (android.widget.FrameLayout) ViewBindings.findChildViewById(view, viewId);
                if (contentFrame_ != null) {
                    // contentLayout_ fills both the private root and the public contentLayout
                    // field.
                    return new ComposeToolbarBinding(contentLayout_, composeView_, contentLayout_, toolbar_, contentFrame_);
                }
            }
        }
        var resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * parent only provides layout parameters during inflation; when attachToParent is true it must
     * be non-null because addView is called on it.
     */
    public static ComposeToolbarBinding inflate(android.view.LayoutInflater inflater,
                                                android.view.ViewGroup parent,
                                                boolean attachToParent) {
        var view = inflater.inflate(LayoutIds.composeToolbar, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }
}
