/*
 * Maps colour names to integer ids in two groups. The lettered fields hold fixed literals in
 * ascending order, and the named fields copy R.color values when the class is initialized. All are
 * non-final statics, so each read fetches the current value and none can be a switch case label.
 */
package app.resources;

import org.fenvanix.R;

public final class ColorIds {
  /**
   * The thirteen literals from colorA to colorM are not taken from R, so they keep these values
   * whatever ids R assigns.
   */
  public static int colorA = 2131099657;

  public static int colorB = 2131099658;

  public static int colorC = 2131099670;

  public static int colorD = 2131099671;

  public static int colorE = 2131099702;

  public static int colorF = 2131099703;

  public static int colorG = 2131099707;

  public static int colorH = 2131099708;

  public static int colorI = 2131099709;

  public static int colorJ = 2131100614;

  public static int colorK = 2131100615;

  public static int colorL = 2131100617;

  public static int colorM = 2131100618;

  // The names the code reads, each a colour of res/values; several names may share one colour.
  public static int ACCENT = R.color.accent;

  /**
   * C holds the same id as ACCENT, so code that compares colour ids cannot tell the two apart.
   */
  public static int C = R.color.accent;

  public static int GREY = R.color.grey;

  public static int PRIMARY = R.color.primary;

  public static int alertsBadge = R.color.alertsBadge;

  public static int categoryBorderSelected = R.color.categoryBorderSelected;

  /**
   * The field name differs from its resource name, ingredients_empty_background, so a search for
   * the resource must use the latter.
   */
  public static int emptyIngredientsBackground = R.color.ingredients_empty_background;

  public static int goodBackground = R.color.goodBackground;

  public static int harmfulBackground = R.color.harmfulBackground;

  public static int negativeUserIngredient = R.color.negativeUserIngredient;

  public static int neutralBackground = R.color.neutralBackground;

  public static int positiveUserIngredient = R.color.positiveUserIngredient;

  /**
   * This field has the same value as PRIMARY, so the two names are interchangeable.
   */
  public static int primary = R.color.primary;

  public static int productNameDefault = R.color.productNameDefault;

  public static int productNameHarmful = R.color.productNameHarmful;

  public static int roundedButtonText = R.color.roundedButtonText;

  public static int scanBoxBorder = R.color.scanBoxBorder;

  public static int scanBoxStroke = R.color.scanBoxStroke;

  public static int scanOverlayBackground = R.color.scanOverlayBackground;

  /**
   * The resource behind this field is switch_text_selected, not a name matching the field.
   */
  public static int selectedSwitchText = R.color.switch_text_selected;

  public static int severlyHarmfulBackground = R.color.severlyHarmfulBackground;

  public static int suspiciousBackground = R.color.suspiciousBackground;

  public static int swipeBackground = R.color.swipeBackground;

  public static int text_default = R.color.text_default;

  public static int text_on_dark = R.color.text_on_dark;

  public static int tileBorder = R.color.tileBorder;

  public static int tooltipBackground = R.color.tooltipBackground;
}
