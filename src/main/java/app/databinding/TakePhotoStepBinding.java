/*
 * Binds the screen that hosts a photo step: a toolbar, a FragmentContainerView and a step
 * indicator view under a ConstraintLayout root, which also serves as the container field. bind
 * casts the root first, then resolves the three children in order. It throws a
 * NullPointerException with the resource name of the first missing id. inflate either attaches the
 * view to a parent or, in the one-argument form, leaves the root detached.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import org.fenvanix.screens.takeproductphoto.TakeProductPhotoStepIndicatorView;
import org.fenvanix.utils.ui.CustomToolbar;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class TakePhotoStepBinding {
    @NonNull private final ConstraintLayout rootView;
    @NonNull public final ConstraintLayout container;
    @NonNull public final CustomToolbar toolbar;
    @NonNull public final FragmentContainerView fragmentContainer;
    @NonNull public final TakeProductPhotoStepIndicatorView stepIndicator;

    private TakePhotoStepBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ConstraintLayout container,
        @NonNull CustomToolbar toolbar,
        @NonNull FragmentContainerView fragmentContainer,
        @NonNull TakeProductPhotoStepIndicatorView stepIndicator
    ) {
        this.rootView = rootView;
        this.container = container;
        this.toolbar = toolbar;
        this.fragmentContainer = fragmentContainer;
        this.stepIndicator = stepIndicator;
    }

    @NonNull
    public ConstraintLayout getRoot() { return rootView; }

    @NonNull
    public static TakePhotoStepBinding bind(@NonNull View rootView) {
        // The cast comes before any lookup, so a wrong root type throws ClassCastException before
        // any missing-view check.
        ConstraintLayout root = (ConstraintLayout) rootView;
        int id = ViewIds.toolbar;
        CustomToolbar toolbar = (CustomToolbar) ViewBindings.findChildViewById(rootView, id);
        if (toolbar != null) {
            id = ViewIds.fragment_container;
            // The fragment container is only located here; which fragment it holds is up to the
            // caller.
            FragmentContainerView fragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer != null) {
                id = ViewIds.step_indicator;
                TakeProductPhotoStepIndicatorView stepIndicator = (TakeProductPhotoStepIndicatorView) ViewBindings.findChildViewById(rootView, id);
                if (stepIndicator != null) {
                    // root fills both the rootView and the container fields.
                    return new TakePhotoStepBinding(root, root, toolbar, fragmentContainer, stepIndicator);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static TakePhotoStepBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's LayoutParams come from the layout alone and the caller
        // must attach the view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TakePhotoStepBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup container,
        boolean attachToParent
    ) {
        View view = inflater.inflate(LayoutIds.take_photo_step, container, false);
        if (attachToParent) container.addView(view);
        return bind(view);
    }
}
