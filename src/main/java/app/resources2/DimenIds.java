/*
 * Binds names used by the Java and Kotlin code to R.dimen resource ids, each as a plain static int
 * field. The field holds only the id; the actual size is looked up later through Resources with
 * that id. Several fields point at one resource, so editing that resource's value changes every
 * name bound to it at once.
 */
package app.resources2;

import org.fenvanix.R;

/**
 * The dimen names the code reads, each a dimension of res/values.
 * Several names may share one resource.
 */
public final class DimenIds {
  /**
   * SCORE_CORNER_RADIUS, scoreBadgeCornerRadius, scoreValueCornerRadius, score_corner_radius and
   * score_value_corner_radius all hold R.dimen.score_corner_radius, so those five names always
   * give the same radius; giving one of them its own size means pointing it at a new resource.
   */
  public static int SCORE_CORNER_RADIUS = R.dimen.score_corner_radius;
  public static int alternativesFooterMargin = R.dimen.alternativesFooterMargin;
  public static int bottomAppBarHeight = R.dimen.bottomAppBarHeight;
  public static int bottomSheetBottomPadding = R.dimen.bottomSheetBottomPadding;
  public static int dividerEndInset = R.dimen.dividerEndInset;
  public static int dividerInset = R.dimen.dividerInset;
  public static int dividerStartInset = R.dimen.dividerStartInset;
  public static int dividerStartInsetExtra = R.dimen.dividerStartInsetExtra;
  public static int dividerStartSpacing = R.dimen.dividerStartSpacing;
  public static int emptySpaceFooterHeight = R.dimen.emptySpaceFooterHeight;
  public static int fabBottomPadding = R.dimen.fabBottomPadding;
  public static int horizontalMargin = R.dimen.horizontalMargin;
  public static int mediumSpacing = R.dimen.mediumSpacing;
  /**
   * The ratio entries here and at scanBoxHeightRatio and scanBoxWidthRatio are still R.dimen ids,
   * so they are looked up through the dimension calls of Resources like every other entry.
   */
  public static int narrowScanBoxHeightRatio = R.dimen.narrowScanBoxHeightRatio;
  public static int narrowScanBoxTopRatio = R.dimen.narrowScanBoxTopRatio;
  public static int onboardingButtonSpacing = R.dimen.onboardingButtonSpacing;
  public static int onboardingImageTopPadding = R.dimen.onboardingImageTopPadding;
  public static int onboardingTitlePadding = R.dimen.onboardingTitlePadding;
  public static int pageOffset = R.dimen.pageOffset;
  public static int pagerPadding = R.dimen.pagerPadding;
  public static int personalizationButtonHeight = R.dimen.personalizationButtonHeight;
  public static int placeholderTagWidth = R.dimen.placeholderTagWidth;
  public static int placeholderVerticalPadding = R.dimen.placeholderVerticalPadding;
  /**
   * The field is camel case but the resource is product_card_page_margin, so a search by either
   * name alone misses the other.
   */
  public static int productCardPageMargin = R.dimen.product_card_page_margin;
  public static int progressBottomPadding = R.dimen.progressBottomPadding;
  public static int scanBoxBorderWidth = R.dimen.scanBoxBorderWidth;
  public static int scanBoxCornerRadius = R.dimen.scanBoxCornerRadius;
  public static int scanBoxHeightRatio = R.dimen.scanBoxHeightRatio;
  public static int scanBoxHorizontalInset = R.dimen.scanBoxHorizontalInset;
  public static int scanBoxVerticalInset = R.dimen.scanBoxVerticalInset;
  public static int scanBoxWidthRatio = R.dimen.scanBoxWidthRatio;
  public static int scoreBadgeCornerRadius = R.dimen.score_corner_radius;
  public static int scoreValueCornerRadius = R.dimen.score_corner_radius;
  /**
   * score_value_corner_radius below points at score_corner_radius, not at a resource of its own
   * name.
   */
  public static int score_corner_radius = R.dimen.score_corner_radius;
  public static int score_value_corner_radius = R.dimen.score_corner_radius;
  public static int screenHorizontalPadding = R.dimen.screenHorizontalPadding;
  public static int sectionHorizontalPadding = R.dimen.sectionHorizontalPadding;
  public static int sectionVerticalPadding = R.dimen.sectionVerticalPadding;
  public static int smallSpacing = R.dimen.smallSpacing;
  public static int snackbarHorizontalPadding = R.dimen.snackbarHorizontalPadding;
  public static int stepSpacing = R.dimen.stepSpacing;
  public static int swipeIconPadding = R.dimen.swipeIconPadding;
  public static int tagItemHeight = R.dimen.tagItemHeight;
  public static int tagItemSpacing = R.dimen.tagItemSpacing;
  public static int tagItemVerticalPadding = R.dimen.tagItemVerticalPadding;
  public static int tagsInfoSpacing = R.dimen.tagsInfoSpacing;
  public static int tileBorderWidth = R.dimen.tileBorderWidth;
  /**
   * toolbarAlphaRange and toolbarAlphaScrollThreshold are dimension ids too; how they turn into an
   * alpha value is decided where they are read.
   */
  public static int toolbarAlphaRange = R.dimen.toolbarAlphaRange;
  public static int toolbarAlphaScrollThreshold = R.dimen.toolbarAlphaScrollThreshold;
  public static int toolbarBackgroundExtraHeight = R.dimen.toolbarBackgroundExtraHeight;
}
