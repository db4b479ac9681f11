/*
 * Binds a layout of two texts and a button under a ConstraintLayout root. inflate creates it from
 * LayoutIds.textButton, optionally attaches it, and calls bind, which requires the three children
 * in order and throws a NullPointerException naming the first one missing.
 */
package app.databinding;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class TextButtonBinding {
	
	private final androidx.constraintlayout.widget.ConstraintLayout rootView;
	
	public final android.widget.TextView primaryText;
	
	public final android.widget.TextView secondaryText;
	
	public final android.widget.Button actionButton;
	
	private TextButtonBinding(
			androidx.constraintlayout.widget.ConstraintLayout rootView,
			android.widget.TextView primaryText,
			android.widget.TextView secondaryText,
			android.widget.Button actionButton) {
		this.rootView = rootView;
		this.primaryText = primaryText;
		this.secondaryText = secondaryText;
		this.actionButton = actionButton;
	}
	
	/**
	 * viewId follows each lookup, so if only the button is absent the message names
	 * ViewIds.textActionButton.
	 */
	public static TextButtonBinding bind(android.view.View view) {
		int viewId = ViewIds.primaryText;
		var primaryText_ = (android.widget.TextView) ViewBindings.findChildViewById(view, viewId);
		if (primaryText_ != null) {
			viewId = ViewIds.secondaryText;
			var secondaryText_ = (android.widget.TextView) ViewBindings.findChildViewById(view, viewId);
			if (secondaryText_ != null) {
				// The button is found by ViewIds.textActionButton.
				viewId = ViewIds.textActionButton;
				var actionButton_ = (android.widget.Button) ViewBindings.findChildViewById(view, viewId);
				if (actionButton_ != null) {
					// The root is cast only after all three children are found; another root type
					// throws ClassCastException.
					return new TextButtonBinding((androidx.constraintlayout.widget.ConstraintLayout) view, primaryText_, secondaryText_, actionButton_);
				}
			}
		}
		var resourceName = view.getResources().getResourceName(viewId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
	
	/**
	 * Attachment is done by addView after inflation, so parent must be non-null when
	 * attachToParent is true.
	 */
	public static TextButtonBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
		var view = inflater.inflate(LayoutIds.textButton, parent, false);
		if (attachToParent) {
			parent.addView(view);
		}
		return bind(view);
	}
	
	public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
		return rootView;
	}
}
