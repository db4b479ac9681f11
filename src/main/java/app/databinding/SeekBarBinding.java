/*
 * Binds a layout built around an interval seek bar: a LinearLayout of controls, the seek bar, an
 * icon and a confirm button under a ConstraintLayout root. inflate creates it from
 * LayoutIds.seekBar and passes it to bind, which requires all four children in a fixed order
 * before casting the root. The first missing child raises a NullPointerException whose message
 * names that child's resource.
 */
package app.databinding;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class SeekBarBinding {
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    public final android.widget.LinearLayout controlsLayout;

    /**
     * Custom seek-bar view; bind casts the found view to this type, so a different widget at that
     * id throws ClassCastException.
     */
    public final org.fenvanix.utils.ui.IntervalSeekBarView intervalSeekBar;

    public final android.widget.ImageView iconImage;

    public final android.widget.Button confirmButton;

    private SeekBarBinding(
        androidx.constraintlayout.widget.ConstraintLayout rootView,
        android.widget.LinearLayout controlsLayout,
        org.fenvanix.utils.ui.IntervalSeekBarView intervalSeekBar,
        android.widget.ImageView iconImage,
        android.widget.Button confirmButton) {
        this.rootView = rootView;
        this.controlsLayout = controlsLayout;
        this.intervalSeekBar = intervalSeekBar;
        this.iconImage = iconImage;
        this.confirmButton = confirmButton;
    }

    /**
     * Lookups run controls, seek bar, icon, then button; viewId tracks the current one, so a
     * layout without the button reports ViewIds.confirmButton.
     */
    public static SeekBarBinding bind(android.view.View view) {
        int viewId = ViewIds.controlsLayout;
        var controlsLayout_ = (android.widget.LinearLayout) ViewBindings.findChildViewById(view, viewId);
        if (controlsLayout_ != null) {
            viewId = ViewIds.intervalSeekBar;
            var intervalSeekBar_ = (org.fenvanix.utils.ui.IntervalSeekBarView) ViewBindings.findChildViewById(view, viewId);
            if (intervalSeekBar_ != null) {
                viewId = ViewIds.iconImage;
                var iconImage_ = (android.widget.ImageView) ViewBindings.findChildViewById(view, viewId);
                if (iconImage_ != null) {
                    viewId = ViewIds.confirmButton;
                    var confirmButton_ = (android.widget.Button) ViewBindings.findChildViewById(view, viewId);
                    if (confirmButton_ != null) {
                        // The root cast comes last, once all four children are found.
                        return new SeekBarBinding((androidx.constraintlayout.widget.ConstraintLayout) view, controlsLayout_, intervalSeekBar_, iconImage_, confirmButton_);
                    }
                }
            }
        }
        // viewId is the id whose lookup returned null.
        var resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * parent only supplies layout parameters during inflation; it must be non-null when
     * attachToParent is true because addView is then called on it.
     */
    public static SeekBarBinding inflate(android.view.LayoutInflater inflater,
                                         android.view.ViewGroup parent,
                                         boolean attachToParent) {
        var view = inflater.inflate(LayoutIds.seekBar, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }
}
