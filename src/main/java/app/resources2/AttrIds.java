/*
 * Holds attribute resource ids grouped into styleable arrays, along with where each attribute sits
 * inside its array. It also copies the RoundedConstraintLayout styleable and its indexes from the
 * generated R class when the class initializes.
 */
package app.resources2;

import org.fenvanix.R;

public final class AttrIds {
  // Positions of attributes inside the styleable arrays below.
  public static int index7f03018b = 0;
  /**
   * Each index field holds the position of the same-suffixed id within its array, so index7f03018c
   * is 1 because 0x7f03018c is the second entry of styleable7f03018b.
   */
  public static int index7f03018c = 1;
  public static int index7f03015e = 0;
  public static int index7f03015f = 1;
  public static int index7f030160 = 2;
  public static int index7f030161 = 3;
  public static int index7f030162 = 4;
  public static int index7f03058e = 0;
  public static int[] styleable7f03018b = {
          0x7f03018b, 0x7f03018c
  };
  /**
   * This array holds a single id and, unlike the other arrays, has no index field beside it.
   */
  public static int[] styleable7f0301d6 = {
          0x7f0301d6
  };
  public static int[] styleable7f03015e = {
          0x7f03015e, 0x7f03015f, 0x7f030160, 0x7f030161,
          0x7f030162
  };
  public static int[] styleable7f03058e = {
          0x7f03058e
  };

  // RoundedConstraintLayout's attributes, as res/values/attrs.xml declares them.
  public static int[] RoundedConstraintLayout = R.styleable.RoundedConstraintLayout;
  public static int RoundedConstraintLayout_radius = R.styleable.RoundedConstraintLayout_radius;
  public static int RoundedConstraintLayout_radiusTopLeft =
      R.styleable.RoundedConstraintLayout_radiusTopLeft;
  public static int RoundedConstraintLayout_radiusTopRight =
      R.styleable.RoundedConstraintLayout_radiusTopRight;
  public static int RoundedConstraintLayout_radiusBottomLeft =
      R.styleable.RoundedConstraintLayout_radiusBottomLeft;
  public static int RoundedConstraintLayout_radiusBottomRight =
      R.styleable.RoundedConstraintLayout_radiusBottomRight;
}
