/*
 * Binds a collapsing-header layout whose root is a CoordinatorLayout, giving typed access to its
 * app bar, collapsing toolbar, three images, list, toolbar and two nested sub-bindings. inflate
 * creates the layout from LayoutIds.collapsingHeader, optionally attaches it, and delegates to
 * bind. bind checks nine children in a fixed order, builds the two nested bindings from the views
 * found at the error-view and footer ids, and only then constructs the instance. The first missing
 * child aborts binding with a NullPointerException naming its resource.
 */
package app.databinding;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class CollapsingHeaderBinding {
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootView;

    public final com.google.android.material.appbar.AppBarLayout appBar;

    public final com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar;

    /**
     * Nested binding wrapping the child found at ViewIds.errorView; that child's own views are
     * reached through it rather than through fields here.
     */
    public final StandardErrorViewBinding titleBinding;

    public final android.widget.ImageView backgroundImage;

    public final android.widget.ImageView avatarImage;

    public final android.widget.ImageView coverImage;

    /**
     * Nested binding wrapping the child found at ViewIds.footer.
     */
    public final FooterBinding footerBinding;

    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public final androidx.appcompat.widget.Toolbar toolbar;

    private CollapsingHeaderBinding(
        androidx.coordinatorlayout.widget.CoordinatorLayout rootView,
        com.google.android.material.appbar.AppBarLayout appBar,
        com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar,
        StandardErrorViewBinding titleBinding,
        android.widget.ImageView backgroundImage,
        android.widget.ImageView avatarImage,
        android.widget.ImageView coverImage,
        FooterBinding footerBinding,
        androidx.recyclerview.widget.RecyclerView recyclerView,
        androidx.appcompat.widget.Toolbar toolbar) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.titleBinding = titleBinding;
        this.backgroundImage = backgroundImage;
        this.avatarImage = avatarImage;
        this.coverImage = coverImage;
        this.footerBinding = footerBinding;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    /**
     * viewId is updated before each lookup, so if any lookup returns null the exception reports
     * that exact id. For example, a layout lacking only the recycler view passes the first seven
     * checks, leaves viewId at ViewIds.recyclerView, and the message names that resource.
     */
    public static CollapsingHeaderBinding bind(android.view.View view) {
        int viewId = ViewIds.appBar;
        var appBar_ = (com.google.android.material.appbar.AppBarLayout) ViewBindings.findChildViewById(view, viewId);
        if (appBar_ != null) {
            viewId = ViewIds.collapsingToolbar;
            var collapsingToolbar_ = (com.google.android.material.appbar.CollapsingToolbarLayout) ViewBindings.findChildViewById(view, viewId);
            if (collapsingToolbar_ != null) {
                viewId = ViewIds.errorView;
                // Kept as a plain View because it is handed to StandardErrorViewBinding.bind for
                // wrapping; anything that call throws leaves this method before the later children
                // are checked.
                var titleBinding_ = ViewBindings.findChildViewById(view, viewId);
                if (titleBinding_ != null) {
                    var titleBinding = StandardErrorViewBinding.bind(titleBinding_);
                    viewId = ViewIds.backgroundImage;
                    var backgroundImage_ = (android.widget.ImageView) ViewBindings.findChildViewById(view, viewId);
                    if (backgroundImage_ != null) {
                        viewId = ViewIds.avatarImage;
                        var avatarImage_ = (android.widget.ImageView) ViewBindings.findChildViewById(view, viewId);
                        if (avatarImage_ != null) {
                            viewId = ViewIds.coverImage;
                            var coverImage_ = (android.widget.ImageView) ViewBindings.findChildViewById(view, viewId);
                            if (coverImage_ != null) {
                                viewId = ViewIds.footer;
                                var footerBinding_ = ViewBindings.findChildViewById(view, viewId);
                                if (footerBinding_ != null) {
                                    // Same pattern as the error view: the raw child is wrapped by
                                    // FooterBinding.bind, whose failures propagate unchanged.
                                    var footerBinding = FooterBinding.bind(footerBinding_);
                                    viewId = ViewIds.recyclerView;
                                    var recyclerView_ = (androidx.recyclerview.widget.RecyclerView) ViewBindings.findChildViewById(view, viewId);
                                    if (recyclerView_ != null) {
                                        // The toolbar field is filled from ViewIds.headerToolbar.
                                        viewId = ViewIds.headerToolbar;
                                        var toolbar_ = (androidx.appcompat.widget.Toolbar) ViewBindings.findChildViewById(view, viewId);
                                        if (toolbar_ != null) {
                                            // The root is cast to CoordinatorLayout only here,
                                            // after all nine lookups succeed, so a root of another
                                            // type shows up as ClassCastException instead of the
                                            // missing-view message.
                                            return new CollapsingHeaderBinding((androidx.coordinatorlayout.widget.CoordinatorLayout) view, appBar_, collapsingToolbar_, titleBinding, backgroundImage_, avatarImage_, coverImage_, footerBinding, recyclerView_, toolbar_);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; viewId is the id of that lookup.
        var resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflates without attaching so parent only provides layout parameters, then adds the view by
     * hand when asked; parent must be non-null if attachToParent is true.
     */
    public static CollapsingHeaderBinding inflate(android.view.LayoutInflater inflater,
                                                  android.view.ViewGroup parent,
                                                  boolean attachToParent) {
        var view = inflater.inflate(LayoutIds.collapsingHeader, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Returns the CoordinatorLayout that bind received as its root.
     */
    public androidx.coordinatorlayout.widget.CoordinatorLayout getRoot() {
        return rootView;
    }
}
