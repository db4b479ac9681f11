/*
 * Binds a web content layout whose root is a FrameLayout holding nested error and footer bindings,
 * a WebView and an overlay frame. inflate creates it from LayoutIds.webFrame, optionally attaches
 * it, and calls bind. bind wraps the error and footer children first, then requires the WebView,
 * casts the root, and requires the overlay frame. The first missing child ends binding with a
 * NullPointerException naming its resource.
 */
package app.databinding;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class WebFrameBinding {
    /**
     * Same object as contentFrame; bind passes the one cast root for both.
     */
    private final android.widget.FrameLayout rootView;

    public final StandardErrorViewBinding titleBinding;

    public final FooterBinding footerBinding;

    public final android.webkit.WebView webView;

    public final android.widget.FrameLayout contentFrame;

    public final android.widget.FrameLayout overlayFrame;

    private WebFrameBinding(
        android.widget.FrameLayout rootView,
        StandardErrorViewBinding titleBinding,
        FooterBinding footerBinding,
        android.webkit.WebView webView,
        android.widget.FrameLayout contentFrame,
        android.widget.FrameLayout overlayFrame) {
        this.rootView = rootView;
        this.titleBinding = titleBinding;
        this.footerBinding = footerBinding;
        this.webView = webView;
        this.contentFrame = contentFrame;
        this.overlayFrame = overlayFrame;
    }

    /**
     * The error-view child is both the first lookup and the first nested bind, so a failure inside
     * StandardErrorViewBinding.bind stops binding before the footer is checked.
     */
    public static WebFrameBinding bind(android.view.View view) {
        int viewId = ViewIds.errorView;
        var titleBinding_ = ViewBindings.findChildViewById(view, viewId);
        if (titleBinding_ != null) {
            var titleBinding = StandardErrorViewBinding.bind(titleBinding_);
            viewId = ViewIds.footer;
            var footerBinding_ = ViewBindings.findChildViewById(view, viewId);
            if (footerBinding_ != null) {
                var footerBinding = FooterBinding.bind(footerBinding_);
                viewId = ViewIds.frameWebView;
                var webView_ = (android.webkit.WebView) ViewBindings.findChildViewById(view, viewId);
                if (webView_ != null) {
                    // The root is cast only after the WebView is found; a root that is not a
                    // FrameLayout then throws ClassCastException.
                    var contentFrame_ = (android.widget.FrameLayout) view;
                    viewId = ViewIds.overlayFrame;
                    var overlayFrame_ = (android.widget.FrameLayout) ViewBindings.findChildViewById(view, viewId);
                    if (overlayFrame_ != null) {
                        // contentFrame_ fills both the private root and the public contentFrame
                        // field.
                        return new WebFrameBinding(contentFrame_, titleBinding, footerBinding, webView_, contentFrame_, overlayFrame_);
                    }
                }
            }
        }
        // viewId holds the id whose lookup returned null; a layout missing only the overlay
        // reports ViewIds.overlayFrame.
        var resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * parent only supplies layout parameters during inflation and must be non-null when
     * attachToParent is true.
     */
    public static WebFrameBinding inflate(android.view.LayoutInflater inflater,
                                          android.view.ViewGroup parent,
                                          boolean attachToParent) {
        var view = inflater.inflate(LayoutIds.webFrame, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public android.widget.FrameLayout getRoot() {
        return rootView;
    }
}
