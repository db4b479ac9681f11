/*
 * Binds the pager layout, whose root is itself the ViewPager2. No child lookup is needed, and
 * rootView and pager refer to one object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import app.resources.LayoutIds;

public final class PagerBinding {
  private final ViewPager2 rootView;

  public final ViewPager2 pager;

  private PagerBinding(ViewPager2 rootView, ViewPager2 pager) {
    this.rootView = rootView;
    this.pager = pager;
  }

  public ViewPager2 getRoot() {
    return rootView;
  }

  /**
   * Rejects null explicitly, then casts. Any root that is not a ViewPager2 throws
   * ClassCastException.
   */
  public static PagerBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ViewPager2 pager = (ViewPager2) rootView;
    return new PagerBinding(pager, pager);
  }

  /**
   * Inflates with no parent and no attachment.
   */
  public static PagerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PagerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
