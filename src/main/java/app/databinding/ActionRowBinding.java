/*
 * Wraps an inflated action-row layout, holding typed references to its root ConstraintLayout and
 * nine child views so callers need not search the tree again. inflate builds the layout from
 * LayoutIds.actionRow, optionally adds it to a parent, then hands it to bind. bind looks up each
 * child by id in a fixed order and either returns a fully populated instance or throws. Every
 * field is final and set once by the private constructor, so an instance stays tied to the view
 * tree it was bound from.
 */
package app.databinding;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class ActionRowBinding {
    /**
     * Holds the same object as contentLayout, because bind passes the root view for both; getRoot
     * exposes it under the root type.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    public final android.widget.ImageView iconStart;

    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

    public final android.widget.ImageView iconEnd;

    public final com.google.android.material.button.MaterialButton actionButton;

    /**
     * Filled from the view with id ViewIds.leadingImage, not an id matching the field name;
     * badgeImage is likewise filled from ViewIds.trailingImage.
     */
    public final android.widget.ImageView arrowImage;

    public final android.widget.TextView labelText;

    public final android.widget.ImageView badgeImage;

    public final android.widget.ImageView checkImage;

    public final android.widget.TextView subtitleText;

    public final android.widget.TextView detailText;

    private ActionRowBinding(
        androidx.constraintlayout.widget.ConstraintLayout rootView,
        android.widget.ImageView iconStart,
        androidx.constraintlayout.widget.ConstraintLayout contentLayout,
        android.widget.ImageView iconEnd,
        com.google.android.material.button.MaterialButton actionButton,
        android.widget.ImageView arrowImage,
        android.widget.TextView labelText,
        android.widget.ImageView badgeImage,
        android.widget.ImageView checkImage,
        android.widget.TextView subtitleText,
        android.widget.TextView detailText) {
        this.rootView = rootView;
        this.iconStart = iconStart;
        this.contentLayout = contentLayout;
        this.iconEnd = iconEnd;
        this.actionButton = actionButton;
        this.arrowImage = arrowImage;
        this.labelText = labelText;
        this.badgeImage = badgeImage;
        this.checkImage = checkImage;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
    }

    /**
     * Resolves each required child under view and stops at the first one that is absent. viewId is
     * reassigned before every lookup, so when the nested checks fall through it still holds the id
     * that failed, and the exception names that resource. For example, if iconStart and iconEnd
     * are found but actionButton is not, viewId ends as ViewIds.actionButton and the message ends
     * with that id's resource name.
     */
    public static ActionRowBinding bind(android.view.View view) {
        int viewId = ViewIds.iconStart;
        var iconStart_ = (android.widget.ImageView) ViewBindings.findChildViewById(view, viewId);
        if (iconStart_ != null) {
            // The root itself is cast rather than searched for; a root that is not a
            // ConstraintLayout throws ClassCastException here, but only once iconStart has been
            // found.
            var contentLayout_ = (androidx.constraintlayout.widget.ConstraintLayout) view;
            viewId = ViewIds.iconEnd;
            var iconEnd_ = (android.widget.ImageView) ViewBindings.findChildViewById(view, viewId);
            if (iconEnd_ != null) {
                viewId = ViewIds.actionButton;
                var actionButton_ = (com.google.android.material.button.MaterialButton) ViewBindings.findChildViewById(view, viewId);
                if (actionButton_ != null) {
                    viewId = ViewIds.leadingImage;
                    var arrowImage_ = (android.widget.ImageView) ViewBindings.findChildViewById(view, viewId);
                    if (arrowImage_ != null) {
                        viewId = ViewIds.labelText;
                        var labelText_ = (android.widget.TextView) ViewBindings.findChildViewById(view, viewId);
                        if (labelText_ != null) {
                            viewId = ViewIds.trailingImage;
                            var badgeImage_ = (android.widget.ImageView) ViewBindings.findChildViewById(view, viewId);
                            if (badgeImage_ != null) {
                                viewId = ViewIds.checkImage;
                                var checkImage_ = (android.widget.ImageView) ViewBindings.findChildViewById(view, viewId);
                                if (checkImage_ != null) {
                                    viewId = ViewIds.subtitleText;
                                    var subtitleText_ = (android.widget.TextView) ViewBindings.findChildViewById(view, viewId);
                                    if (subtitleText_ != null) {
                                        viewId = ViewIds.detailText;
                                        var detailText_ = (android.widget.TextView) ViewBindings.findChildViewById(view, viewId);
                                        if (detailText_ != null) {
                                            // contentLayout_ is passed twice, filling both the
                                            // private root field and the public contentLayout
                                            // field.
                                            return new ActionRowBinding(contentLayout_, iconStart_, contentLayout_, iconEnd_, actionButton_, arrowImage_, labelText_, badgeImage_, checkImage_, subtitleText_, detailText_);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/entry name so the message is
        // readable.
        var resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflates with attachment forced off, so parent only supplies layout parameters and may be
     * null when not attaching; attachment is done by hand afterwards. When attachToParent is true,
     * parent must be non-null because addView is called on it.
     */
    public static ActionRowBinding inflate(android.view.LayoutInflater inflater,
                                           android.view.ViewGroup parent,
                                           boolean attachToParent) {
        var view = inflater.inflate(LayoutIds.actionRow, parent, false);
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
