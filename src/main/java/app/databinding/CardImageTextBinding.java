/*
 * Binds the card layout that holds one image and one text, giving typed access to both after a
 * single lookup pass. inflate creates the view from the layout and passes it to bind, which
 * requires both children and throws a NullPointerException naming the first id that is missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class CardImageTextBinding {
    @NonNull private final CardView rootView;
    @NonNull public final ImageView image;
    @NonNull public final TextView text;

    private CardImageTextBinding(
        @NonNull CardView rootView,
        @NonNull ImageView image,
        @NonNull TextView text
    ) {
        this.rootView = rootView;
        this.image = image;
        this.text = text;
    }

    @NonNull
    public CardView getRoot() { return rootView; }

    @NonNull
    public static CardImageTextBinding bind(@NonNull View rootView) {
        // The image is checked first, so when both children are absent the message names
        // card_image.
        int id = ViewIds.card_image;
        ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (image != null) {
            id = ViewIds.card_text;
            TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (text != null) {
                // The root is cast to CardView only once both children are found.
                return new CardImageTextBinding((CardView) rootView, image, text);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static CardImageTextBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup container,
        boolean attachToParent
    ) {
        // The container only supplies LayoutParams here; the view is added to it on the next line
        // when attachToParent is true.
        View view = inflater.inflate(LayoutIds.card_image_text, container, false);
        if (attachToParent) container.addView(view);
        return bind(view);
    }
}
