/*
 * Binds a loading screen layout with an image, a ShimmerFrameLayout, title and subtitle texts, a
 * divider and a progress bar under a ConstraintLayout root. inflate creates the view tree, and
 * bind resolves the six children in order. If a child is missing, bind throws a
 * NullPointerException with the resource name of the first id not found. All fields are final and
 * set together, so a built binding never holds a null view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class ShimmerLoadingBinding2 {
    @NonNull private final ConstraintLayout rootView;
    @NonNull public final ImageView image;
    @NonNull public final ShimmerFrameLayout shimmerLayout;
    @NonNull public final TextView titleText;
    @NonNull public final View divider;
    @NonNull public final ProgressBar progressBar;
    @NonNull public final TextView subtitleText;

    private ShimmerLoadingBinding2(
        @NonNull ConstraintLayout rootView,
        @NonNull ImageView image,
        @NonNull ShimmerFrameLayout shimmerLayout,
        @NonNull TextView titleText,
        @NonNull View divider,
        @NonNull ProgressBar progressBar,
        @NonNull TextView subtitleText
    ) {
        this.rootView = rootView;
        this.image = image;
        this.shimmerLayout = shimmerLayout;
        this.titleText = titleText;
        this.divider = divider;
        this.progressBar = progressBar;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public ConstraintLayout getRoot() { return rootView; }

    @NonNull
    public static ShimmerLoadingBinding2 bind(@NonNull View rootView) {
        // Each lookup searches the whole subtree below the root, so a child can be nested at any
        // depth.
        int id = ViewIds.image;
        ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (image != null) {
            id = ViewIds.shimmer_layout;
            ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayout != null) {
                id = ViewIds.loading_title;
                // The ids differ from the field names: loading_title feeds titleText and
                // loading_subtitle feeds subtitleText.
                TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (titleText != null) {
                    id = ViewIds.divider;
                    // There is no cast here, so a divider of any View subclass is accepted.
                    View divider = ViewBindings.findChildViewById(rootView, id);
                    if (divider != null) {
                        id = ViewIds.progress_bar;
                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                        if (progressBar != null) {
                            id = ViewIds.loading_subtitle;
                            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (subtitleText != null) {
                                // The root is cast to ConstraintLayout only after every child has
                                // been found.
                                return new ShimmerLoadingBinding2((ConstraintLayout) rootView, image, shimmerLayout, titleText, divider, progressBar, subtitleText);
                            }
                        }
                    }
                }
            }
        }
        // If the image is missing, id is still ViewIds.image and the message names it;
        // getResourceName itself throws if the id has no matching resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ShimmerLoadingBinding2 inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup container,
        boolean attachToParent
    ) {
        // With attachToRoot false the inflater returns the layout root, which bind needs;
        // attaching is done by hand on the next line.
        View view = inflater.inflate(LayoutIds.shimmer_loading, container, false);
        if (attachToParent) container.addView(view);
        return bind(view);
    }
}
