package app.resources;

/**
 * Values are distinct and listed in ascending order with gaps. The fields are static but not
 * final, so they are never compile-time constants. A Java switch cannot use them as case labels,
 * and every reader sees the current value.
 */
public final class ViewIds {
  public static int viewSmallA = 2131296313;

  public static int viewSmallB = 2131296314;

  public static int viewSmallC = 2131296315;

  public static int viewSmallD = 2131296318;

  public static int viewSmallE = 2131296319;

  public static int viewSmallF = 2131296321;

  public static int viewSmallG = 2131296325;

  public static int viewSmallH = 2131296327;

  public static int viewSmallI = 2131296328;

  public static int viewSmallJ = 2131296338;

  public static int viewSmallK = 2131296396;

  public static int viewSmallL = 2131296465;

  public static int viewSmallM = 2131296468;

  public static int viewSmallN = 2131296495;

  public static int viewSmallO = 2131296496;

  public static int viewSmallP = 2131296505;

  public static int viewSmallQ = 2131296543;

  public static int viewSmallR = 2131296612;

  public static int viewSmallS = 2131296792;

  public static int viewSmallT = 2131296906;

  public static int viewSmallU = 2131297018;

  public static int viewSmallV = 2131297019;

  public static int viewSmallW = 2131297021;

  public static int viewSmallX = 2131297050;

  public static int viewSmallY = 2131297082;

  public static int viewSmallZ = 2131297086;

  public static int viewUpperA = 2131297108;

  public static int viewUpperB = 2131297143;

  public static int viewUpperC = 2131297144;

  public static int viewUpperD = 2131297162;

  public static int viewUpperE = 2131297163;

  public static int viewUpperF = 2131297165;

  public static int viewUpperG = 2131297179;
}
