/*
 * Holds typed references to the views of the camera preview layout, so callers avoid repeated id
 * lookups. inflate builds the view tree from the layout resource, can add it to a parent, and
 * hands the root to bind. bind resolves each required child in a fixed order and stops at the
 * first one it cannot find, throwing a NullPointerException that names that id. The controls
 * include is wrapped in its own ImageTextBinding, so its inner views are reached through that
 * object. A built instance holds only the views found at bind time, and its fields are final.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.card.MaterialCardView;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class CameraPreviewBinding2 {
    /**
     * Private and exposed through getRoot; it is the view passed to bind, cast to
     * ConstraintLayout.
     */
    @NonNull private final ConstraintLayout rootView;
    @NonNull public final MaterialCardView cardView;
    @NonNull public final TextView titleView;
    @NonNull public final Guideline guideline;
    @NonNull public final PreviewView cameraPreview;
    @NonNull public final ImageView imageView;
    @NonNull public final ImageTextBinding controls;

    private CameraPreviewBinding2(
        @NonNull ConstraintLayout rootView,
        @NonNull MaterialCardView cardView,
        @NonNull TextView titleView,
        @NonNull Guideline guideline,
        @NonNull PreviewView cameraPreview,
        @NonNull ImageView imageView,
        @NonNull ImageTextBinding controls
    ) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.titleView = titleView;
        this.guideline = guideline;
        this.cameraPreview = cameraPreview;
        this.imageView = imageView;
        this.controls = controls;
    }

    @NonNull
    public ConstraintLayout getRoot() { return rootView; }

    @NonNull
    public static CameraPreviewBinding2 bind(@NonNull View rootView) {
        // id is reassigned before each lookup so that, when a lookup returns null, the exception
        // at the end reports exactly that id; for example, if card_view is found but title_view is
        // not, the message names title_view.
        int id = ViewIds.card_view;
        MaterialCardView cardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
        if (cardView != null) {
            id = ViewIds.title_view;
            TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleView != null) {
                id = ViewIds.guideline;
                Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
                if (guideline != null) {
                    id = ViewIds.camera_preview;
                    PreviewView cameraPreview = (PreviewView) ViewBindings.findChildViewById(rootView, id);
                    if (cameraPreview != null) {
                        id = ViewIds.image_view;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (imageView != null) {
                            id = ViewIds.controls;
                            // Looked up as a plain View because the type of the include's root is
                            // left to ImageTextBinding.bind, which receives it next.
                            View controlsView = ViewBindings.findChildViewById(rootView, id);
                            if (controlsView != null) {
                                ImageTextBinding controls = ImageTextBinding.bind(controlsView);
                                // The root is cast only after every child is found, so a root of
                                // another type fails with ClassCastException instead of the
                                // missing-view message.
                                return new CameraPreviewBinding2((ConstraintLayout) rootView, cardView, titleView, guideline, cameraPreview, imageView, controls);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the int id into its full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static CameraPreviewBinding2 inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup container,
        boolean attachToParent
    ) {
        // Passing container with attachToRoot false lets the inflater build LayoutParams from the
        // parent without adding the view, so the returned view is the layout root that bind
        // expects.
        View view = inflater.inflate(LayoutIds.camera_preview, container, false);
        // Attaching is done by hand after inflation, and the binding wraps the same view either
        // way.
        if (attachToParent) container.addView(view);
        return bind(view);
    }
}
