/*
 * Binds a web page layout: two images, nested error and footer bindings, a NestedScrollView and a
 * WebView, under a ConstraintLayout root. inflate creates it from LayoutIds.webPage and hands it
 * to bind. bind casts the root first, then checks six children in a fixed order, wrapping the
 * error and footer children with their own binding classes as each is found. Any missing child
 * stops binding with a NullPointerException that names its resource.
 */
package app.databinding;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class WebPageBinding {
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    /**
     * Same object as the private root, filled from the single cast in bind.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

    /**
     * Found by ViewIds.leadingImage; closeImage is likewise found by ViewIds.trailingImage.
     */
    public final android.widget.ImageView logoImage;

    public final StandardErrorViewBinding titleBinding;

    public final android.widget.ImageView closeImage;

    public final FooterBinding footerBinding;

    public final androidx.core.widget.NestedScrollView scrollView;

    public final android.webkit.WebView webView;

    private WebPageBinding(
        androidx.constraintlayout.widget.ConstraintLayout rootView,
        androidx.constraintlayout.widget.ConstraintLayout contentLayout,
        android.widget.ImageView logoImage,
        StandardErrorViewBinding titleBinding,
        android.widget.ImageView closeImage,
        FooterBinding footerBinding,
        androidx.core.widget.NestedScrollView scrollView,
        android.webkit.WebView webView) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.logoImage = logoImage;
        this.titleBinding = titleBinding;
        this.closeImage = closeImage;
        this.footerBinding = footerBinding;
        this.scrollView = scrollView;
        this.webView = webView;
    }

    public static WebPageBinding bind(android.view.View view) {
        // Casting before any lookup means a root of another type throws ClassCastException even
        // when every child exists.
        var contentLayout_ = (androidx.constraintlayout.widget.ConstraintLayout) view;
        int viewId = ViewIds.leadingImage;
        var logoImage_ = (android.widget.ImageView) ViewBindings.findChildViewById(view, viewId);
        if (logoImage_ != null) {
            viewId = ViewIds.errorView;
            var titleBinding_ = ViewBindings.findChildViewById(view, viewId);
            if (titleBinding_ != null) {
                // Wrapped right away, so this nested bind runs before the close image, footer,
                // scroll view and WebView are checked; what it throws propagates unchanged.
                var titleBinding = StandardErrorViewBinding.bind(titleBinding_);
                viewId = ViewIds.trailingImage;
                var closeImage_ = (android.widget.ImageView) ViewBindings.findChildViewById(view, viewId);
                if (closeImage_ != null) {
                    viewId = ViewIds.footer;
                    var footerBinding_ = ViewBindings.findChildViewById(view, viewId);
                    if (footerBinding_ != null) {
                        // Wrapped as soon as it is found, before the scroll view and WebView
                        // lookups.
                        var footerBinding = FooterBinding.bind(footerBinding_);
                        viewId = ViewIds.scrollView;
                        var scrollView_ = (androidx.core.widget.NestedScrollView) ViewBindings.findChildViewById(view, viewId);
                        if (scrollView_ != null) {
                            // The WebView is found by ViewIds.pageWebView. If everything else
                            // exists and it does not, viewId ends with this id and the message
                            // names it.
                            viewId = ViewIds.pageWebView;
                            var webView_ = (android.webkit.WebView) ViewBindings.findChildViewById(view, viewId);
                            if (webView_ != null) {
                                // contentLayout_ fills both the root and contentLayout fields.
                                return new WebPageBinding(contentLayout_, contentLayout_, logoImage_, titleBinding, closeImage_, footerBinding, scrollView_, webView_);
                            }
                        }
                    }
                }
            }
        }
        var resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflation never attaches; when attachToParent is true the view is added with addView, so
     * parent must be non-null then.
     */
    public static WebPageBinding inflate(android.view.LayoutInflater inflater,
                                         android.view.ViewGroup parent,
                                         boolean attachToParent) {
        var view = inflater.inflate(LayoutIds.webPage, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Returns the same ConstraintLayout that contentLayout holds.
     */
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }
}
