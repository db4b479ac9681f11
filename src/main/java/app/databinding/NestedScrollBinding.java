/*
 * Binds a NestedScrollView root that holds a shimmer loading section, a RecyclerView and a
 * ComposeView. bind casts the root first, then finds the shimmer section and binds it at once with
 * ShimmerLoadingBinding.bind, before it looks up the other two IDs. A view missing inside the
 * shimmer section is therefore reported, by that nested bind, before a missing list or compose
 * view.
 */
package app.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.resources.ViewIds;

public final class NestedScrollBinding
{
  private final NestedScrollView rootView;
  /**
   * The same object as rootView, because bind passes the cast root for both.
   */
  public final NestedScrollView scrollView;
  public final ShimmerLoadingBinding content;
  public final RecyclerView recyclerView;
  public final ComposeView composeView;
  private NestedScrollBinding(NestedScrollView rootView, NestedScrollView scrollView, ShimmerLoadingBinding content, RecyclerView recyclerView, ComposeView composeView)
  {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.content = content;
    this.recyclerView = recyclerView;
    this.composeView = composeView;
  }

  public static NestedScrollBinding bind(View view)
  {
    NestedScrollView scrollView; ;
    View contentView; ;
    ShimmerLoadingBinding content; ;
    RecyclerView recyclerView; ;
    ComposeView composeView; ;
    int id;
    // The cast comes before any lookup, so a root of another type fails with ClassCastException
    // rather than a missing-ID error.
    scrollView = (NestedScrollView)view;
    id = ViewIds.shimmerContent;
    contentView = ViewBindings.findChildViewById(view, id);
    if (contentView != null)
    {
      // If a child of the shimmer section is missing, the NullPointerException from
      // ShimmerLoadingBinding.bind escapes here, and the recycler and compose lookups never run.
      content = app.databinding.ShimmerLoadingBinding.bind(contentView);
      id = ViewIds.recyclerView;
      recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
      if (recyclerView != null)
      {
        id = ViewIds.composeView;
        composeView = (ComposeView) ViewBindings.findChildViewById(view, id);
        if (composeView != null)
        {
          return new NestedScrollBinding(scrollView, scrollView, content, recyclerView, composeView);
        }
      }
    }
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

}
