/*
 * Wraps the toolbar_detail layout in typed fields. bind resolves eight required views in a fixed
 * order under a ConstraintLayout root, nesting each lookup inside the previous success, and throws
 * a NullPointerException naming the first absent ID. Both inflate overloads build the tree and
 * route through bind, so a caller gets either a complete binding or an exception.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBindings;

import org.fenvanix.utils.ui.CustomToolbar;

public final class ToolbarDetailBinding {
  private final ConstraintLayout rootView;

  /**
   * Resolved from ViewIds.toolbarTitleText; subtitleText likewise comes from
   * ViewIds.toolbarSubtitleText.
   */
  public final TextView titleText;

  public final TextView subtitleText;

  /**
   * Typed as a plain View, so any view class under the divider ID passes the lookup.
   */
  public final View divider;

  /**
   * CustomToolbar is an app view type. A different class at the toolbar ID fails with
   * ClassCastException on assignment in bind.
   */
  public final CustomToolbar toolbar;

  public final ImageView iconView;

  public final TextView bodyText;

  public final TextView footerText;

  public final MaterialButton actionButton;

  private ToolbarDetailBinding(ConstraintLayout rootView, TextView titleText, TextView subtitleText,
      View divider, CustomToolbar toolbar, ImageView iconView, TextView bodyText,
      TextView footerText, MaterialButton actionButton) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.divider = divider;
    this.toolbar = toolbar;
    this.iconView = iconView;
    this.bodyText = bodyText;
    this.footerText = footerText;
    this.actionButton = actionButton;
  }

  public ConstraintLayout getRootView() {
    return rootView;
  }

  public static ToolbarDetailBinding bind(View view) {
    int id;
    missingId: {
      // id is updated before each lookup so the message after the block names the view that was
      // not found. For instance, a missing toolbar leaves id at ViewIds.toolbar even though the
      // three earlier views were found.
      id = ViewIds.toolbarTitleText;
      TextView titleText = ViewBindings.findChildViewById(view, id);
      if (titleText != null) {
        id = ViewIds.toolbarSubtitleText;
        TextView subtitleText = ViewBindings.findChildViewById(view, id);
        if (subtitleText != null) {
          id = ViewIds.divider;
          View divider = ViewBindings.findChildViewById(view, id);
          if (divider != null) {
            id = ViewIds.toolbar;
            CustomToolbar toolbar = ViewBindings.findChildViewById(view, id);
            if (toolbar != null) {
              id = ViewIds.iconView;
              ImageView iconView = ViewBindings.findChildViewById(view, id);
              if (iconView != null) {
                id = ViewIds.bodyText;
                TextView bodyText = ViewBindings.findChildViewById(view, id);
                if (bodyText != null) {
                  id = ViewIds.footerText;
                  TextView footerText = ViewBindings.findChildViewById(view, id);
                  if (footerText != null) {
                    id = ViewIds.actionButton;
                    MaterialButton actionButton = ViewBindings.findChildViewById(view, id);
                    if (actionButton != null) {
                      // This return is the only way out of the labeled block; every other path
                      // ends at the throw.
                      return new ToolbarDetailBinding((ConstraintLayout) view, titleText, subtitleText, divider, toolbar, iconView, bodyText, footerText, actionButton);
                    }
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

  /**
   * Uses a null parent and no attachment, so the root comes back detached and without container
   * layout params.
   */
  public static ToolbarDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ToolbarDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.toolbar_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
