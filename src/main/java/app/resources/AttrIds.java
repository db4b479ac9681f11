/*
 * Holds forty-one fixed integer ids as static fields, lettered so that the name order follows the
 * ascending values. None of them is read from R, so each keeps the literal written here. Because
 * the fields are not final, they are not compile-time constants. Every read fetches the current
 * value, none can serve as a switch case label or annotation argument, and an assignment anywhere
 * changes the value for all readers.
 */
package app.resources;

public final class AttrIds {
  public static int attrSmallA = 2130903045;

  public static int attrSmallB = 2130903046;

  public static int attrSmallC = 2130903048;

  public static int attrSmallD = 2130903050;

  public static int attrSmallE = 2130903051;

  public static int attrSmallF = 2130903052;

  public static int attrSmallG = 2130903053;

  public static int attrSmallH = 2130903055;

  public static int attrSmallI = 2130903067;

  public static int attrSmallJ = 2130903071;

  public static int attrSmallK = 2130903074;

  public static int attrSmallL = 2130903075;

  public static int attrSmallM = 2130903085;

  public static int attrSmallN = 2130903086;

  public static int attrSmallO = 2130903087;

  public static int attrSmallP = 2130903109;

  public static int attrSmallQ = 2130903199;

  public static int attrSmallR = 2130903227;

  public static int attrSmallS = 2130903238;

  public static int attrSmallT = 2130903294;

  public static int attrSmallU = 2130903296;

  public static int attrSmallV = 2130903298;

  public static int attrSmallW = 2130903299;

  public static int attrSmallX = 2130903300;

  public static int attrSmallY = 2130903326;

  public static int attrSmallZ = 2130903350;

  /**
   * The upper-case run continues the value order after attrSmallZ, so a new literal placed by
   * value keeps the sequence ascending.
   */
  public static int attrUpperA = 2130903469;

  public static int attrUpperB = 2130903499;

  public static int attrUpperC = 2130903505;

  public static int attrUpperD = 2130903676;

  public static int attrUpperE = 2130903834;

  public static int attrUpperF = 2130903835;

  public static int attrUpperG = 2130904037;

  public static int attrUpperH = 2130904082;

  public static int attrUpperI = 2130904084;

  public static int attrUpperJ = 2130904117;

  public static int attrUpperK = 2130904186;

  public static int attrUpperL = 2130904241;

  public static int attrUpperM = 2130904321;

  public static int attrUpperN = 2130904388;

  public static int attrUpperO = 2130904389;
}
