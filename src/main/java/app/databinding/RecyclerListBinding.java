/*
 * Binds a LinearLayout that holds a single RecyclerView. bind resolves the RecyclerView once and
 * fails with a NullPointerException naming the recycler id if it is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class RecyclerListBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final RecyclerView recyclerView;

    private RecyclerListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public LinearLayout getRoot() { return rootView; }

    @NonNull
    public static RecyclerListBinding bind(@NonNull View rootView) {
        // findChildViewById searches the root's descendants, not the root itself, so the
        // RecyclerView must sit below the LinearLayout.
        int id = ViewIds.recycler_view;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The cast to LinearLayout runs only after the child is found, so a root of another type
        // fails with ClassCastException.
        return new RecyclerListBinding((LinearLayout) rootView, recyclerView);
    }

    @NonNull
    public static RecyclerListBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup container,
        boolean attachToParent
    ) {
        View view = inflater.inflate(LayoutIds.recycler_list, container, false);
        if (attachToParent) container.addView(view);
        return bind(view);
    }
}
