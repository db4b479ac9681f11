/*
 * Binds names used by the code to R.drawable resource ids, one static int field each; a view loads
 * the drawable through one of these ids. Many fields are aliases that resolve to the same
 * drawable, so replacing that drawable's file changes every alias at once, while repointing one
 * field changes only that name.
 */
package app.resources2;

import org.fenvanix.R;

/**
 * The drawable names the code reads, each a drawable of res/drawable.
 * Several names may share one resource.
 */
public final class DrawableIds {
  public static int SCORE_PROGRESS = R.drawable.score_progress;
  /**
   * alternativesFooterArrow and arrowIcon both hold R.drawable.ic_arrow_right; repointing one
   * leaves the other on the old arrow.
   */
  public static int alternativesFooterArrow = R.drawable.ic_arrow_right;
  public static int alternativesFooterIcon = R.drawable.alternatives_footer_icon;
  public static int arrowIcon = R.drawable.ic_arrow_right;
  public static int badgeBackground = R.drawable.badge_background;
  public static int checkboxChecked = R.drawable.checkbox_checked;
  public static int checkboxUnchecked = R.drawable.checkbox_unchecked;
  /**
   * dialogBackground and dialog_background are one resource under two spellings.
   */
  public static int dialogBackground = R.drawable.dialog_background;
  public static int dialog_background = R.drawable.dialog_background;
  public static int divider = R.drawable.divider;
  /**
   * Here, as with nutrientDetailsFooterIcon, the field name differs from the resource name
   * (ic_ingredients_empty), so search by resource name when tracing where a drawable is used.
   */
  public static int emptyIngredientsIcon = R.drawable.ic_ingredients_empty;
  public static int error_icon = R.drawable.error_icon;
  public static int flashOff = R.drawable.ic_flash_off;
  public static int flashOn = R.drawable.ic_flash_on;
  public static int goodIcon = R.drawable.good_icon;
  public static int harmfulIcon = R.drawable.harmful_icon;
  public static int ic_close = R.drawable.ic_close;
  public static int ic_connection_error = R.drawable.ic_connection_error;
  /**
   * The light and dark variants of the error icons are separate ids; nothing here chooses between
   * them, so the caller picks one.
   */
  public static int ic_connection_error_dark = R.drawable.ic_connection_error_dark;
  public static int ic_server_error = R.drawable.ic_server_error;
  public static int ic_server_error_dark = R.drawable.ic_server_error_dark;
  /**
   * imagePlaceholder, img_placeholder, placeholderImage, productImageMissing and
   * product_image_placeholder all hold R.drawable.product_image_placeholder: five names for one
   * image.
   */
  public static int imagePlaceholder = R.drawable.product_image_placeholder;
  public static int img_placeholder = R.drawable.product_image_placeholder;
  public static int influenceNegative = R.drawable.influence_negative;
  public static int influencePositive = R.drawable.influence_positive;
  public static int ingredientNegative = R.drawable.ingredient_negative;
  public static int ingredientPositive = R.drawable.ingredient_positive;
  public static int ingredientsFooterIcon = R.drawable.ingredients_footer_icon;
  /**
   * The six level drawables are listed alphabetically, not from none up to five, so Five comes
   * first and None sits between Four and One.
   */
  public static int levelFive = R.drawable.level_five;
  public static int levelFour = R.drawable.level_four;
  public static int levelNone = R.drawable.level_none;
  public static int levelOne = R.drawable.level_one;
  public static int levelThree = R.drawable.level_three;
  public static int levelTwo = R.drawable.level_two;
  public static int negativeIcon = R.drawable.negative_icon;
  public static int negativeSentiment = R.drawable.negative_sentiment;
  public static int negativeUserFlag = R.drawable.negative_user_flag;
  public static int neutralIcon = R.drawable.neutral_icon;
  public static int notificationIcon = R.drawable.notification_icon;
  public static int nutrientDetailsFooterIcon = R.drawable.ic_nutrient_section_footer;
  public static int placeholderImage = R.drawable.product_image_placeholder;
  public static int positiveIcon = R.drawable.positive_icon;
  public static int positiveSentiment = R.drawable.positive_sentiment;
  public static int productImageMissing = R.drawable.product_image_placeholder;
  public static int product_image_placeholder = R.drawable.product_image_placeholder;
  public static int severlyHarmfulIcon = R.drawable.severly_harmful_icon;
  public static int shopBackground = R.drawable.shop_background;
  public static int stepActive = R.drawable.step_active;
  public static int stepInactive = R.drawable.step_inactive;
  public static int suspiciousIcon = R.drawable.suspicious_icon;
  public static int swipeDeleteIcon = R.drawable.swipe_delete_icon;
  public static int unknown_error_icon = R.drawable.unknown_error_icon;
  public static int zoomImageDrawable = R.drawable.zoom_image_drawable;
}
