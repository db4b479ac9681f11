/*
 * Binds a web screen with a toolbar, a WebView flanked by left and right FrameLayout panels, and
 * two includes wrapped in their own bindings: StandardErrorViewBinding for the header and
 * FooterBinding for the footer. bind casts the root, then resolves the toolbar, header, footer,
 * web view and the two panels in that order. Each include is bound as soon as it is found, before
 * the next lookup. The first missing id ends bind with a NullPointerException that names it, and
 * the root also fills the container field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import org.fenvanix.utils.ui.CustomToolbar;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class WebViewBinding {
    @NonNull private final ConstraintLayout rootView;
    @NonNull public final ConstraintLayout container;
    @NonNull public final CustomToolbar toolbar;
    /**
     * Nested binding built from the view with the included_header id.
     */
    @NonNull public final StandardErrorViewBinding includedHeader;
    @NonNull public final FooterBinding includedFooter;
    @NonNull public final WebView webView;
    @NonNull public final FrameLayout leftPanel;
    @NonNull public final FrameLayout rightPanel;

    private WebViewBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ConstraintLayout container,
        @NonNull CustomToolbar toolbar,
        @NonNull StandardErrorViewBinding includedHeader,
        @NonNull FooterBinding includedFooter,
        @NonNull WebView webView,
        @NonNull FrameLayout leftPanel,
        @NonNull FrameLayout rightPanel
    ) {
        this.rootView = rootView;
        this.container = container;
        this.toolbar = toolbar;
        this.includedHeader = includedHeader;
        this.includedFooter = includedFooter;
        this.webView = webView;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
    }

    @NonNull
    public ConstraintLayout getRoot() { return rootView; }

    @NonNull
    public static WebViewBinding bind(@NonNull View rootView) {
        // The cast comes first, so a wrong root type throws ClassCastException before any lookup.
        ConstraintLayout root = (ConstraintLayout) rootView;
        int id = ViewIds.toolbar;
        CustomToolbar toolbar = (CustomToolbar) ViewBindings.findChildViewById(rootView, id);
        if (toolbar != null) {
            id = ViewIds.included_header;
            View headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView != null) {
                // The header is bound before the footer lookup, so any exception from this call
                // occurs before the footer is searched for.
                StandardErrorViewBinding header = StandardErrorViewBinding.bind(headerView);
                id = ViewIds.included_footer;
                View footerView = ViewBindings.findChildViewById(rootView, id);
                if (footerView != null) {
                    FooterBinding footer = FooterBinding.bind(footerView);
                    id = ViewIds.web_view;
                    WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
                    if (webView != null) {
                        id = ViewIds.left_panel;
                        FrameLayout leftPanel = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                        if (leftPanel != null) {
                            id = ViewIds.right_panel;
                            FrameLayout rightPanel = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                            if (rightPanel != null) {
                                // root is passed for both the rootView and the container fields.
                                return new WebViewBinding(root, root, toolbar, header, footer, webView, leftPanel, rightPanel);
                            }
                        }
                    }
                }
            }
        }
        // If the toolbar and header exist but no footer view does, id holds included_footer and
        // the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static WebViewBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup container,
        boolean attachToParent
    ) {
        // attachToRoot is false, so the inflater returns the layout root; the parent gives
        // LayoutParams only until the next line attaches the view.
        View view = inflater.inflate(LayoutIds.web_view, container, false);
        if (attachToParent) container.addView(view);
        return bind(view);
    }
}
