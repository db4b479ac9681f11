/*
 * Binds the web_toolbar layout. bind finds a floating action button, a toolbar, two included
 * panels, a WebView and two side containers under a ConstraintLayout root. Each panel view is
 * turned into its own nested binding through HeaderPanelBinding.bind and FooterPanelBinding.bind.
 * inflate builds the tree and calls bind, and the first missing ID stops the chain with a
 * NullPointerException.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBindings;

import org.fenvanix.utils.ui.CustomToolbar;

public final class WebToolbarBinding {
  private final ConstraintLayout rootView;

  public final ExtendedFloatingActionButton fab;

  /**
   * Same object as rootView; bind passes the cast root for both parameters.
   */
  public final ConstraintLayout contentLayout;

  public final CustomToolbar toolbar;

  /**
   * Holds the nested binding built from the header view, not the view itself; footer works the
   * same way.
   */
  public final HeaderPanelBinding header;

  public final FooterPanelBinding footer;

  public final WebView webView;

  public final FrameLayout leftContainer;

  public final FrameLayout rightContainer;

  private WebToolbarBinding(ConstraintLayout rootView, ExtendedFloatingActionButton fab,
      ConstraintLayout contentLayout, CustomToolbar toolbar, HeaderPanelBinding header,
      FooterPanelBinding footer, WebView webView, FrameLayout leftContainer,
      FrameLayout rightContainer) {
    this.rootView = rootView;
    this.fab = fab;
    this.contentLayout = contentLayout;
    this.toolbar = toolbar;
    this.header = header;
    this.footer = footer;
    this.webView = webView;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
  }

  public ConstraintLayout getRootView() {
    return rootView;
  }

  public static WebToolbarBinding bind(View view) {
    int id;
    missingId: {
      id = ViewIds.fab;
      ExtendedFloatingActionButton fab = ViewBindings.findChildViewById(view, id);
      if (fab != null) {
        // Cast once the fab is found and before the remaining lookups, so a root that is not a
        // ConstraintLayout fails here with ClassCastException.
        ConstraintLayout contentLayout = (ConstraintLayout) view;
        id = ViewIds.toolbar;
        CustomToolbar toolbar = ViewBindings.findChildViewById(view, id);
        if (toolbar != null) {
          id = ViewIds.header;
          // Looked up as a plain View because it is only handed to HeaderPanelBinding.bind, which
          // builds the typed binding from it. Any exception from that call propagates out of this
          // bind.
          View header = ViewBindings.findChildViewById(view, id);
          if (header != null) {
            HeaderPanelBinding headerBinding = HeaderPanelBinding.bind(header);
            id = ViewIds.footer;
            View footer = ViewBindings.findChildViewById(view, id);
            if (footer != null) {
              // Handled like the header: its presence is checked above, then the footer view goes
              // to FooterPanelBinding.bind before the WebView lookup.
              FooterPanelBinding footerBinding = FooterPanelBinding.bind(footer);
              id = ViewIds.webView;
              WebView webView = ViewBindings.findChildViewById(view, id);
              if (webView != null) {
                // The side containers use the IDs webLeftContainer and webRightContainer, which
                // differ from the field names.
                id = ViewIds.webLeftContainer;
                FrameLayout leftContainer = ViewBindings.findChildViewById(view, id);
                if (leftContainer != null) {
                  id = ViewIds.webRightContainer;
                  FrameLayout rightContainer = ViewBindings.findChildViewById(view, id);
                  if (rightContainer != null) {
                    return new WebToolbarBinding(contentLayout, fab, contentLayout, toolbar, headerBinding, footerBinding, webView, leftContainer, rightContainer);
                  }
                }
              }
            }
          }
        }
      } else {
        break missingId;
      }
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static WebToolbarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WebToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates unattached so bind receives the layout root. Attaching through addView requires a
    // non-null parent.
    View root = inflater.inflate(LayoutIds.web_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
