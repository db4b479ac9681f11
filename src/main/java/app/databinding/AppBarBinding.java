/*
 * Holds typed references to the views of the app_bar layout, so callers reach them without
 * repeated id lookups. inflate builds the layout from LayoutIds.app_bar, may add it to a parent,
 * and hands the new root to bind. bind searches that root for seventeen required ids and wraps the
 * four included layouts in their own binding classes. It then passes everything to the private
 * constructor. Each binding is immutable once built, and bind either returns a complete instance
 * or throws; it never returns a partly filled one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class AppBarBinding {
  /**
   * Kept private and exposed through getRoot. It is the same view that bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Found under ViewIds.container, not under an id named after the field.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final IncludedSectionBinding includedSection;

  /**
   * A FooterBinding built from the view with id filter_bar. Its inner views are the ones
   * FooterBinding.bind resolves.
   */
  @NonNull
  public final FooterBinding filterBar;

  @NonNull
  public final LinearLayout footerContainer;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final Toolbar headerToolbar;

  /**
   * Comes from header_divider, while divider2 comes from secondary_divider. Both are plain View,
   * as is separatorView, so the compiler cannot tell them apart in the constructor call.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final View separatorView;

  @NonNull
  public final LinearLayout innerContainer;

  @NonNull
  public final TopBannerBinding topBanner;

  /**
   * A NestedScrollBinding built from the view with id sort_bar.
   */
  @NonNull
  public final NestedScrollBinding sortBar;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ComposeView searchBar;

  /**
   * Only stores the references and checks nothing. Every argument must already be non-null, which
   * bind ensures by calling this only after all lookups succeed. The parameter order differs from
   * the lookup order in bind, so a new view must be added to both the parameter list and the call
   * at the end of bind.
   */
  private AppBarBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull Button actionButton, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull CoordinatorLayout coordinator, @NonNull IncludedSectionBinding includedSection,
      @NonNull FooterBinding filterBar,
      @NonNull LinearLayout footerContainer, @NonNull TextView footerText,
      @NonNull Toolbar headerToolbar, @NonNull View divider, @NonNull View divider2,
      @NonNull View separatorView, @NonNull LinearLayout innerContainer,
      @NonNull TopBannerBinding topBanner,
      @NonNull NestedScrollBinding sortBar, @NonNull ImageView logoImage,
      @NonNull ComposeView searchBar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.actionButton = actionButton;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinator = coordinator;
    this.includedSection = includedSection;
    this.filterBar = filterBar;
    this.footerContainer = footerContainer;
    this.footerText = footerText;
    this.headerToolbar = headerToolbar;
    this.divider = divider;
    this.divider2 = divider2;
    this.separatorView = separatorView;
    this.innerContainer = innerContainer;
    this.topBanner = topBanner;
    this.sortBar = sortBar;
    this.logoImage = logoImage;
    this.searchBar = searchBar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false, so the inflater uses parent only for layout parameters and
   * returns the layout root itself rather than the parent. Attaching is then done by hand with
   * addView. attachToParent may be true only when parent is non-null, since addView is called on
   * it.
   */
  @NonNull
  public static AppBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.app_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required id among rootView's descendants with ViewBindings.findChildViewById,
   * which yields null when the id is absent. The lookups stop at the first null. id is assigned
   * before each lookup, so after the break it still names the missing view. For example, if
   * app_bar_layout is found but logo_image is not, id holds ViewIds.logo_image and the message
   * ends with that id's name. Only the first missing view in this order is reported.
   */
  @NonNull
  public static AppBarBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the exception below.
    int id;
    missingId: {
      id = ViewIds.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = ViewIds.logo_image;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = ViewIds.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = ViewIds.container;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = ViewIds.top_banner;
      View topBannerBinding = ViewBindings.findChildViewById(rootView, id);
      if (topBannerBinding == null) {
        break missingId;
      }
      // Each included layout is bound on its own root as soon as it is found. An exception from a
      // nested bind therefore leaves this method before the later ids are checked.
      TopBannerBinding binding__des_2 = TopBannerBinding.bind(topBannerBinding);

      id = ViewIds.included_section;
      View includedSectionBinding = ViewBindings.findChildViewById(rootView, id);
      if (includedSectionBinding == null) {
        break missingId;
      }
      IncludedSectionBinding binding__des_4 = IncludedSectionBinding.bind(includedSectionBinding);

      id = ViewIds.filter_bar;
      View filterBarBinding = ViewBindings.findChildViewById(rootView, id);
      if (filterBarBinding == null) {
        break missingId;
      }
      FooterBinding binding__des = FooterBinding.bind(filterBarBinding);

      id = ViewIds.sort_bar;
      View sortBarBinding = ViewBindings.findChildViewById(rootView, id);
      if (sortBarBinding == null) {
        break missingId;
      }
      NestedScrollBinding binding__des_3 = NestedScrollBinding.bind(sortBarBinding);

      id = ViewIds.secondary_divider;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = ViewIds.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ViewIds.search_bar;
      ComposeView searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = ViewIds.header_toolbar;
      Toolbar headerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (headerToolbar == null) {
        break missingId;
      }

      id = ViewIds.header_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.inner_container;
      LinearLayout innerContainer = ViewBindings.findChildViewById(rootView, id);
      if (innerContainer == null) {
        break missingId;
      }

      id = ViewIds.separator_view;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = ViewIds.footer_container;
      LinearLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      id = ViewIds.footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all seventeen lookups, so a root of another
      // type passes every check and then throws ClassCastException here. binding__des_4 and
      // binding__des_2 are passed out of lookup order to match the constructor's parameter
      // positions.
      return new AppBarBinding((LinearLayout) rootView, appBarLayout, actionButton,
          collapsingToolbar, coordinator, binding__des_4, binding__des, footerContainer,
          footerText, headerToolbar, divider, divider2, separatorView, innerContainer,
          binding__des_2, binding__des_3, logoImage, searchBar);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. The
    // missing view is reported as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
