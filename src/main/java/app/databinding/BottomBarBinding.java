/*
 * Binds the bottom-bar layout to typed fields. inflate builds the view tree from
 * LayoutIds.bottomBar and passes its root to bind, which looks up six child views by id and packs
 * them into an immutable holder. The lookups run in a fixed order, and the first id that cannot be
 * found stops the search and throws, so a returned binding always has every field set. Three extra
 * public fields reuse views already found, so each of those views can be reached under two names.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class BottomBarBinding {
  /**
   * Exposed only through getRoot. bind casts the inflated root to ConstraintLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomAppBar bottomAppBar;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final View spacerView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  // MainActivity names the same views by their roles: the nav host, the scan button and the
  // separator above the bar.
  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final ImageView scanCodeButton;

  @NonNull
  public final View separator;

  private BottomBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomAppBar bottomAppBar, @NonNull FragmentContainerView fragmentContainer,
      @NonNull BottomNavigationView bottomNavigation, @NonNull ImageView imageView,
      @NonNull View spacerView, @NonNull CoordinatorLayout coordinatorLayout) {
    this.rootView = rootView;
    this.bottomAppBar = bottomAppBar;
    this.fragmentContainer = fragmentContainer;
    this.bottomNavigation = bottomNavigation;
    this.imageView = imageView;
    this.spacerView = spacerView;
    this.coordinatorLayout = coordinatorLayout;
    // No second lookup happens here. navHostFragment, scanCodeButton and separator point at the
    // same objects as fragmentContainer, imageView and spacerView, so state set through one name
    // shows through the other.
    this.navHostFragment = fragmentContainer;
    this.scanCodeButton = imageView;
    this.separator = spacerView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the inflated root itself, which bind
    // needs; the parent, when given, still supplies layout params. A true attachToParent needs a
    // non-null parent, because the root is then added by hand.
    View root = inflater.inflate(LayoutIds.bottomBar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomBarBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // findChildViewById searches the root's descendants but not the root itself. Each id is
      // assigned before its lookup, so a break leaves the failing id in place.
      id = ViewIds.bottomAppBar;
      BottomAppBar bottomAppBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomAppBar == null) {
        break missingId;
      }

      id = ViewIds.fragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = ViewIds.bottomNavigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = ViewIds.bottomBarImage;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.spacerView;
      View spacerView = ViewBindings.findChildViewById(rootView, id);
      if (spacerView == null) {
        break missingId;
      }

      id = ViewIds.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      return new BottomBarBinding((ConstraintLayout) rootView, bottomAppBar, fragmentContainer,
          bottomNavigation, imageView, spacerView, coordinatorLayout);
    }
    // getResourceName turns the int id into its full package:type/name form, so the exception
    // names the view that is absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
