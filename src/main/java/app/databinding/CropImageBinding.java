/*
 * Binds a cropping screen layout: a card, an image-cropping view, a guideline, two texts, a
 * thumbnail and a nested header binding, all under a ConstraintLayout root. inflate creates it
 * from LayoutIds.cropImage and hands it to bind. bind checks seven children in order, wraps the
 * last one with ImageTextBinding.bind, and only then casts the root and builds the instance. The
 * first absent child ends binding with a NullPointerException that names its resource.
 */
package app.databinding;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class CropImageBinding {
	
	private final androidx.constraintlayout.widget.ConstraintLayout rootView;
	
	public final com.google.android.material.card.MaterialCardView cardView;
	
	/**
	 * The view that holds and crops the image; it must be present for bind to succeed.
	 */
	public final com.canhub.cropper.CropImageView cropImageView;
	
	/**
	 * Layout guideline that other views can be positioned against; it is bound like any other
	 * child and is required too.
	 */
	public final androidx.constraintlayout.widget.Guideline guideline;
	
	public final android.widget.TextView titleText;
	
	public final android.widget.TextView subtitleText;
	
	public final android.widget.ImageView thumbnailImage;
	
	/**
	 * Nested binding built from the child found at ViewIds.header.
	 */
	public final ImageTextBinding headerBinding;
	
	private CropImageBinding(
			androidx.constraintlayout.widget.ConstraintLayout rootView,
			com.google.android.material.card.MaterialCardView cardView,
			com.canhub.cropper.CropImageView cropImageView,
			androidx.constraintlayout.widget.Guideline guideline,
			android.widget.TextView titleText,
			android.widget.TextView subtitleText,
			android.widget.ImageView thumbnailImage,
			ImageTextBinding headerBinding) {
		this.rootView = rootView;
		this.cardView = cardView;
		this.cropImageView = cropImageView;
		this.guideline = guideline;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.thumbnailImage = thumbnailImage;
		this.headerBinding = headerBinding;
	}
	
	/**
	 * viewId changes before each lookup, so the exception names the first missing child. For
	 * example, a layout missing only the thumbnail passes five checks and reports
	 * ViewIds.thumbnailImage.
	 */
	public static CropImageBinding bind(android.view.View view) {
		int viewId = ViewIds.cardView;
		var cardView_ = (com.google.android.material.card.MaterialCardView) ViewBindings.findChildViewById(view, viewId);
		if (cardView_ != null) {
			viewId = ViewIds.cropImageView;
			var cropImageView_ = (com.canhub.cropper.CropImageView) ViewBindings.findChildViewById(view, viewId);
			if (cropImageView_ != null) {
				viewId = ViewIds.guideline;
				var guideline_ = (androidx.constraintlayout.widget.Guideline) ViewBindings.findChildViewById(view, viewId);
				if (guideline_ != null) {
					// The texts are found by ViewIds.cropTitleText and ViewIds.cropSubtitleText,
					// not by their field names.
					viewId = ViewIds.cropTitleText;
					var titleText_ = (android.widget.TextView) ViewBindings.findChildViewById(view, viewId);
					if (titleText_ != null) {
						viewId = ViewIds.cropSubtitleText;
						var subtitleText_ = (android.widget.TextView) ViewBindings.findChildViewById(view, viewId);
						if (subtitleText_ != null) {
							viewId = ViewIds.thumbnailImage;
							var thumbnailImage_ = (android.widget.ImageView) ViewBindings.findChildViewById(view, viewId);
							if (thumbnailImage_ != null) {
								viewId = ViewIds.header;
								var headerBinding_ = ViewBindings.findChildViewById(view, viewId);
								if (headerBinding_ != null) {
									// The header is wrapped last, so its own binding runs only
									// after every other child is known to exist; anything it
									// throws propagates unchanged.
									var headerBinding = ImageTextBinding.bind(headerBinding_);
									// The root is cast only here; a root that is not a
									// ConstraintLayout throws ClassCastException instead of the
									// missing-view message.
									return new CropImageBinding((androidx.constraintlayout.widget.ConstraintLayout) view, cardView_, cropImageView_, guideline_, titleText_, subtitleText_, thumbnailImage_, headerBinding);
								}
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
	 * Attachment is forced off during inflation and done by addView afterwards; parent must be
	 * non-null when attachToParent is true.
	 */
	public static CropImageBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
		var view = inflater.inflate(LayoutIds.cropImage, parent, false);
		if (attachToParent) {
			parent.addView(view);
		}
		return bind(view);
	}
	
	public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
		return rootView;
	}
}
