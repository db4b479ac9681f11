/*
 * Gives typed access to the eleven views of a form laid out inside a ScrollView: five images and
 * six text views. inflate builds the view tree and passes its root to bind. bind looks up each
 * child in a fixed order and stops at the first one missing, throwing a NullPointerException that
 * names that id. Nothing is stored until every lookup succeeds, so a binding holds either all
 * eleven views or is never created. The one-argument inflate returns a detached root for callers
 * that attach it themselves.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class ScrollFormBinding {
    @NonNull private final ScrollView rootView;
    @NonNull public final ImageView imageOne;
    @NonNull public final ImageView imageTwo;
    @NonNull public final TextView textOne;
    @NonNull public final ImageView imageThree;
    @NonNull public final TextView textTwo;
    @NonNull public final ImageView imageFour;
    @NonNull public final TextView textThree;
    @NonNull public final ImageView imageFive;
    @NonNull public final TextView textFour;
    @NonNull public final TextView textFive;
    /**
     * Bound to the view with the action_text id, so changing that id in the layout breaks bind for
     * this field.
     */
    @NonNull public final TextView textSix;

    private ScrollFormBinding(
        @NonNull ScrollView rootView,
        @NonNull ImageView imageOne,
        @NonNull ImageView imageTwo,
        @NonNull TextView textOne,
        @NonNull ImageView imageThree,
        @NonNull TextView textTwo,
        @NonNull ImageView imageFour,
        @NonNull TextView textThree,
        @NonNull ImageView imageFive,
        @NonNull TextView textFour,
        @NonNull TextView textFive,
        @NonNull TextView textSix
    ) {
        this.rootView = rootView;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.textOne = textOne;
        this.imageThree = imageThree;
        this.textTwo = textTwo;
        this.imageFour = imageFour;
        this.textThree = textThree;
        this.imageFive = imageFive;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
    }

    @NonNull
    public ScrollView getRoot() { return rootView; }

    @NonNull
    public static ScrollFormBinding bind(@NonNull View rootView) {
        // The order of the lookups decides which id the exception reports: if image_one and
        // image_two exist but text_one does not, id holds text_one when control falls through to
        // the throw.
        int id = ViewIds.image_one;
        ImageView imageOne = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageOne != null) {
            id = ViewIds.image_two;
            ImageView imageTwo = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageTwo != null) {
                id = ViewIds.text_one;
                TextView textOne = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (textOne != null) {
                    id = ViewIds.image_three;
                    ImageView imageThree = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (imageThree != null) {
                        id = ViewIds.text_two;
                        TextView textTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (textTwo != null) {
                            id = ViewIds.image_four;
                            ImageView imageFour = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (imageFour != null) {
                                id = ViewIds.text_three;
                                TextView textThree = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (textThree != null) {
                                    id = ViewIds.image_five;
                                    ImageView imageFive = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (imageFive != null) {
                                        id = ViewIds.text_four;
                                        TextView textFour = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (textFour != null) {
                                            id = ViewIds.text_five;
                                            TextView textFive = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (textFive != null) {
                                                id = ViewIds.action_text;
                                                TextView textSix = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (textSix != null) {
                                                    // Reached only when all eleven lookups have
                                                    // succeeded; the cast of the root to ScrollView
                                                    // happens here, after them.
                                                    return new ScrollFormBinding((ScrollView) rootView, imageOne, imageTwo, textOne, imageThree, textTwo, imageFour, textThree, imageFive, textFour, textFive, textSix);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the last value assigned to it, which is the id whose lookup returned
        // null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ScrollFormBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null container, so the inflated root gets no LayoutParams from a parent and
        // attaching is left to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScrollFormBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup container,
        boolean attachToParent
    ) {
        // attachToRoot is always false in this call, so the inflater returns the layout root, not
        // the container, and that root is what gets bound.
        View view = inflater.inflate(LayoutIds.scroll_form, container, false);
        if (attachToParent) container.addView(view);
        return bind(view);
    }
}
