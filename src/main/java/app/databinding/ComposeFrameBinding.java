/*
 * Binds a small framed layout holding two images, a Compose host view and a title over a
 * ConstraintLayout root. inflate creates it from LayoutIds.composeFrame and passes it to bind,
 * which casts the root first and then requires four children in order. Any missing child raises a
 * NullPointerException naming its resource id.
 */
package app.databinding;

import androidx.compose.ui.platform.ComposeView;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class ComposeFrameBinding {
	
	/**
	 * Same object as contentLayout; both come from the single root cast in bind.
	 */
	private final androidx.constraintlayout.widget.ConstraintLayout rootView;
	
	public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
	
	public final android.widget.ImageView startImage;
	
	public final android.widget.ImageView endImage;
	
	public final ComposeView composeView;
	
	public final android.widget.TextView titleText;
	
	private ComposeFrameBinding(
			androidx.constraintlayout.widget.ConstraintLayout rootView,
			androidx.constraintlayout.widget.ConstraintLayout contentLayout,
			android.widget.ImageView startImage,
			android.widget.ImageView endImage,
			ComposeView composeView,
			android.widget.TextView titleText) {
		this.rootView = rootView;
		this.contentLayout = contentLayout;
		this.startImage = startImage;
		this.endImage = endImage;
		this.composeView = composeView;
		this.titleText = titleText;
	}
	
	/**
	 * The root cast comes before any lookup, so a root that is not a ConstraintLayout fails with
	 * ClassCastException even when all children exist.
	 */
	public static ComposeFrameBinding bind(android.view.View view) {
		var contentLayout_ = (androidx.constraintlayout.widget.ConstraintLayout) view;
		// startImage is found by ViewIds.leadingImage and endImage by ViewIds.trailingImage.
		int viewId = ViewIds.leadingImage;
		var startImage_ = (android.widget.ImageView) ViewBindings.findChildViewById(view, viewId);
		if (startImage_ != null) {
			viewId = ViewIds.trailingImage;
			var endImage_ = (android.widget.ImageView) ViewBindings.findChildViewById(view, viewId);
			if (endImage_ != null) {
				viewId = ViewIds.frameComposeView;
				var composeView_ = (androidx.compose.ui.platform.ComposeView) ViewBindings.findChildViewById(view, viewId);
				if (composeView_ != null) {
					viewId = ViewIds.frameTitleText;
					var titleText_ = (android.widget.TextView) ViewBindings.findChildViewById(view, viewId);
					if (titleText_ != null) {
						return new ComposeFrameBinding(contentLayout_, contentLayout_, startImage_, endImage_, composeView_, titleText_);
					}
				}
			}
		}
		// viewId holds the id of the lookup that returned null, since it is reassigned before each
		// one.
		var resourceName = view.getResources().getResourceName(viewId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
	
	/**
	 * Attachment is forced off during inflation and done with addView afterwards, so parent must
	 * be non-null when attachToParent is true.
	 */
	public static ComposeFrameBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
		var view = inflater.inflate(LayoutIds.composeFrame, parent, false);
		if (attachToParent) {
			parent.addView(view);
		}
		return bind(view);
	}
	
	public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
		return rootView;
	}
}
