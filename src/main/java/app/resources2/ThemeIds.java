package app.resources2;

/**
 * Same naming rule as the string fields. Non-final static ints are read at runtime.
 */
public final class ThemeIds {
  public static int theme7f140007 = 0x7f140007;
  public static int theme7f140139 = 0x7f140139;
  public static int theme7f14013a = 0x7f14013a;
  public static int theme7f1401e0 = 0x7f1401e0;
}
