package app.resources;

/**
 * Values are distinct and ascending. The fields are non-final, so callers read them at run time.
 */
public final class ColorIds {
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
}
