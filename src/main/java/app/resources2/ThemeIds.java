package app.resources2;

import org.fenvanix.R;

/**
 * Same naming rule as the string fields. Non-final static ints are read at runtime.
 */
public final class ThemeIds {
  public static int theme7f140007 = 0x7f140007;
  public static int theme7f140139 = 0x7f140139;
  public static int theme7f14013a = 0x7f14013a;
  public static int theme7f1401e0 = 0x7f1401e0;

  // The names the code reads, each a style of res/values; the bottom sheets share one theme.
  public static int dialogAnimation = R.style.DialogAnimation;
  public static int dialogTheme = R.style.DialogTheme;
  public static int resThemeB = R.style.BottomSheetDialogTheme;
  public static int BottomSheetDialogTheme = R.style.BottomSheetDialogTheme;
  public static int bottom_sheet_dialog_theme = R.style.BottomSheetDialogTheme;
}
