/*
 * Holds five fixed integer ids as non-final literals, none of them read from R.
 */
package app.resources;

public final class StringIds {
  public static int stringA = 2132017162;

  public static int stringB = 2132017667;

  public static int stringC = 2132017763;

  public static int stringD = 2132017775;

  public static int stringE = 2132017776;
}
